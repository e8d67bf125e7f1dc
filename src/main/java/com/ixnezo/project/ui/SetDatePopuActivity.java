/*
 * Shows a single wheel of days and returns the chosen day as yyyy-MM-dd to the activity that
 * started it for a result. onCreate reads startDate and dateSelected and anchors the calendar at
 * the start date or at the current moment. loadDays then builds one item per day and finds the
 * position of dateSelected to open on. Listeners built from the activity are attached to the
 * wheel. OK reads the current item, while cancel and background taps just close the screen.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ItemWheelAdapter;
import com.ixnezo.ui.wheel.widget.adapters.WheelItem;
import com.zenrovio.advertsplayer.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 只选择日期的时间选取activity
 *
 */
public class SetDatePopuActivity extends Activity implements View.OnClickListener {
    /**
     * These statics are not final; loadDays builds PAGE_SIZE*page entries, which is 40 days while
     * both keep these values.
     */
    static int PAGE_SIZE = 40;
    static int page = 1;
    @BindView(R.id.wv_date)
    WheelView wv_date;
    ItemWheelAdapter<DateItem> dateAdapter;
    private Calendar calendar;
    List<DateItem> days;
    private String startDate;
    private String dateSelected;
    /** 初始化日期 **/
    private int selectedIndex = 0;

    /**
     * 直接启动时间选择页面
     *
     * @param activity
     * @param resultCode
     */
    public static void launch(Activity activity, int resultCode) {
        Intent intent = new Intent(activity, SetDatePopuActivity.class);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 带上 enterDataIndex 启动时间选择页面
     *
     * @param activity
     * @param enterDataIndex 已选时间
     * @param resultCode
     */
    public static void launchWithIndex(Activity activity, int enterDataIndex, int resultCode) {
        Intent intent = new Intent(activity, SetDatePopuActivity.class);
        intent.putExtra("enterDataIndex", enterDataIndex);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 选择时间
     *
     * @param activity
     * @param startDate    可选的起始日期
     * @param dateSelected 选择时间的默认选中时间
     * @param resultCode   请求code
     */
    public static void launchWithDates(Activity activity, String startDate, String dateSelected, int resultCode) {
        Intent intent = new Intent(activity, SetDatePopuActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("dateSelected", dateSelected);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_pickup_time);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        startDate = getIntent().getStringExtra("startDate");
        dateSelected = getIntent().getStringExtra("dateSelected");
        wv_date.setDrawShadows(false);
        // The layout is shared with the date-and-hour picker, so the hour wheel is hidden here and
        // left unbound.
        findViewById(R.id.wv_time_slot).setVisibility(View.GONE);
        calendar = Calendar.getInstance(Locale.CHINA);
        // Without a startDate the list begins at the current day; with one, it begins at the day
        // that DateUtils.parseDay yields.
        if (!TextUtils.isEmpty(startDate)) {
            Date date = DateUtils.parseDay(startDate);
            calendar.setTime(date);
        }
        // loadDays sets selectedIndex, so it must run before setCurrentItem.
        loadDays();
        dateAdapter = new ItemWheelAdapter<DateItem>(SetDatePopuActivity.this, days);
        wv_date.setViewAdapter(dateAdapter);
        wv_date.setCurrentItem(selectedIndex);
        wv_date.addListener(new SetDatePopuWheelChangeListener(this));
        wv_date.addListener(new SetDatePopuWheelScrollListener(this));
    }

    @Override
    @OnClick({R.id.lay_content, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            // Background and cancel fall through to the same finish without setResult, so the
            // caller receives RESULT_CANCELED.
            case R.id.lay_content:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                int dCurrentItem = wv_date.getCurrentItem();
                // The short value is the item's yyyy-MM-dd string, returned under the extra
                // str_Days_1.
                String str_Days_1 = dateAdapter.getWheelItem(dCurrentItem).getShortValue();
                Intent intent = new Intent();
                intent.putExtra("str_Days_1", str_Days_1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 计算可选的日期列表
     */
    @SuppressLint("SimpleDateFormat")
    final void loadDays() {
        if (days == null) {
            days = new ArrayList<DateItem>();
        }
        // Clearing the list first lets a second call rebuild it instead of appending to it.
        days.clear();
        boolean flag = false;
        // The loop always starts at offset 0, so it covers the first PAGE_SIZE*page days from the
        // start.
        for (int i = 0; i < (PAGE_SIZE * page); i++) {
            Calendar cale = (Calendar) calendar.clone();
            // Each day is moved to midnight before i days are added, so fullValue always ends in
            // 00:00:00.
            cale.set(Calendar.HOUR_OF_DAY, 0);
            cale.set(Calendar.MINUTE, 0);
            cale.set(Calendar.SECOND, 0);
            cale.add(Calendar.DAY_OF_YEAR, i);
            DateItem calendarItem = new DateItem();
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendarItem.label = sdf.format(cale.getTime());
            calendarItem.dayValue = sdf2.format(cale.getTime());
            calendarItem.fullValue = sdf3.format(cale.getTime());
            if (!TextUtils.isEmpty(dateSelected) && !flag) {
                Date date = DateUtils.parseDay(dateSelected);
                // The item's own day string is parsed back with the same parser, so both dates go
                // through parseDay before they are compared.
                Date cale_date = DateUtils.parseDay(sdf2.format(cale.getTime()));
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);
                // An item matches when it falls on, or less than one day after, the selected
                // date's midnight, and flag keeps the first match. Example: a dateSelected three
                // days after the start matches at i = 3 with a difference of 0. A date before the
                // start or past the last day matches nothing, and selectedIndex stays 0.
                if (cale_date.getTime() - date.getTime() >= 0 && cale_date.getTime() - date.getTime() < 24 * 60 * 60 * 1000) {
                    flag = true;
                    selectedIndex = i;
                }
            }
            days.add(calendarItem);
        }
    }

    public class DateItem implements WheelItem {
        public String label;
        public String dayValue;
        /**
         * label is the month-day text, dayValue is the yyyy-MM-dd short value, and fullValue is
         * the same day followed by 00:00:00.
         */
        public String fullValue;

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getShortValue() {
            return dayValue;
        }

        @Override
        public String getFullValue() {
            return fullValue;
        }
    }
}
