/*
 * Lets the user pick a duration as a number of days, 0 to 7, and a number of hours, 0 to 8 in
 * steps of two, and returns the chosen labels to the starting activity. onCreate reads
 * timeSelected. loadDays and loadHours build the label lists and find the first label of each list
 * contained in that string. The day index then decides whether the hour wheel shows all hours or
 * only the nonzero ones. Listeners built from the activity are attached to the day wheel, and
 * updateHours swaps the hour list and resets it to its first entry.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ItemWheelAdapter;
import com.ixnezo.ui.wheel.widget.adapters.WheelItem;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 设置时间Activity
 * 
 */
public class SetDaysAndTimesPopuActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.wv_date)
    WheelView wv_days;
    @BindView(R.id.wv_time_slot)
    WheelView wv_hours;

    private Calendar calendar;
    private ItemWheelAdapter<DayHourItem> dayAdapter;
    private ItemWheelAdapter<DayHourItem> hourAdapter;
    // 不含“0小时”的小时列表
    private List<DayHourItem> futureHours;
    private List<DayHourItem> allHours;
    private List<DayHourItem> days;

    /**
     * This is free text searched by substring for one day label and one hour label.
     * launchWithDates builds it by joining its two strings, and launchWithTime passes it on
     * unchanged.
     */
    private String timeSelected;

    public final String TAG = "SetDaysAndTimesPopuActivity";

    private int selectedDayIndex = 0;// 当前选中的天
    private int selectedHourIndex = 0;// 当前选中的小时
    boolean flag = false;
    private int initialDayIndex = 0;
    private int initialHourIndex = 0;

    public static void launch(Activity activity, int resultCode) {
        Intent intent = new Intent(activity, SetDaysAndTimesPopuActivity.class);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchWithDates(Activity activity, String daysSelected, String hoursSelected, int resultCode) {
        Intent intent = new Intent(activity, SetDaysAndTimesPopuActivity.class);
        intent.putExtra("timeSelected", daysSelected + hoursSelected);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchWithTime(Activity activity, String timeSelected, int resultCode) {
        Intent intent = new Intent(activity, SetDaysAndTimesPopuActivity.class);
        intent.putExtra("timeSelected", timeSelected);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_pickup_time);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // timeSelected must be read before loadDays and loadHours, which match their labels
        // against it.
        timeSelected = getIntent().getStringExtra("timeSelected");
        wv_days.setDrawShadows(false);
        wv_hours.setDrawShadows(false);
        calendar = Calendar.getInstance(Locale.CHINA);
        loadDays();
        dayAdapter = new ItemWheelAdapter<DayHourItem>(SetDaysAndTimesPopuActivity.this, days);
        wv_days.setViewAdapter(dayAdapter);
        selectedDayIndex = initialDayIndex;// 初始化天
        wv_days.setCurrentItem(initialDayIndex);// 设置天
        loadHours();// 初始化小时列表数据
        // With day index 0 the hour wheel omits the zero-hour entry, so the wheels cannot open on
        // zero days and zero hours together.
        if (selectedDayIndex > 0) {
            hourAdapter = new ItemWheelAdapter<DayHourItem>(SetDaysAndTimesPopuActivity.this, allHours);
        } else if (selectedDayIndex == 0) {
            hourAdapter = new ItemWheelAdapter<DayHourItem>(SetDaysAndTimesPopuActivity.this, futureHours);
            // futureHours lacks index 0 of allHours, so every position shifts down by one.
            // Example: a four-hour match is index 2 in allHours and 1 in futureHours. A zero-hour
            // match gives -1, which is clamped to 0, the two-hour entry.
            initialHourIndex = Math.max(initialHourIndex - 1, 0);
        }
        wv_hours.setViewAdapter(hourAdapter);
        selectedHourIndex = initialHourIndex;
        wv_hours.setCurrentItem(initialHourIndex);
        wv_days.addListener(new SetDaysAndTimesPopuWheelChangeListener(this));
        wv_days.addListener(new SetDaysAndTimesPopuWheelScrollListener(this));
    }

    @Override
    @OnClick({R.id.lay_content, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            // Background and cancel share one finish without setResult, so the caller receives
            // RESULT_CANCELED.
            case R.id.lay_content:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                int dCurrentItem = wv_days.getCurrentItem();
                // The display labels themselves are returned under "day" and "hour", because label
                // is the only value DayHourItem fills in.
                String str_Days_2 = dayAdapter.getWheelItem(dCurrentItem).getLabel();
                int hCurrentItem = wv_hours.getCurrentItem();
                String str_Hours_2 = hourAdapter.getWheelItem(hCurrentItem).getLabel();
                Intent intent = new Intent();
                intent.putExtra("day", str_Days_2);
                intent.putExtra("hour", str_Hours_2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 小时选项列表
     */
    private void loadHours() {
        String[] hours = new String[] { "0小时", "2小时", "4小时", "6小时", "8小时"};
        allHours = new ArrayList<DayHourItem>();
        futureHours = new ArrayList<DayHourItem>();
        boolean flag = false;
        // flag keeps the first hour label found in timeSelected. Example: for a string holding the
        // 3-day and 2-hour labels, the zero-hour label is not found and the 2-hour label at index
        // 1 is. With no match, initialHourIndex stays 0.
        for (int i = 0; i < hours.length; i++) {
            DayHourItem dayHourItem = new DayHourItem();
            dayHourItem.label = hours[i];
            // futureHours shares its item objects with allHours, minus the first entry.
            if (i != 0) {
                futureHours.add(dayHourItem);
            }
            allHours.add(dayHourItem);
            LogOut.d(TAG, "---timeSelected---timeSelected");
            if (!TextUtils.isEmpty(timeSelected) && !flag) {
                if(timeSelected.contains(hours[i])) {
                    LogOut.d(TAG, "--timeSelected.contains(slots[i])---"+timeSelected.contains(hours[i]));
                    flag = true;
                    initialHourIndex = i;
                }

            }
        }
    }

    /**
     * 天数选项列表
     */
    private void loadDays() {
        String[] days_ = new String[] { "0天", "1天",
                "2天", "3天", "4天", "5天", "6天", "7天" };
        days = new ArrayList<DayHourItem>();
        boolean flag=false;
        for (int i = 0; i < days_.length; i++) {
            DayHourItem dayHourItem = new DayHourItem();
            dayHourItem.label = days_[i];
            days.add(dayHourItem);

            if (!TextUtils.isEmpty(timeSelected)&& !flag) {
                // This is a substring match against the day labels, and the first hit wins; with
                // no match, or an empty timeSelected, the day wheel opens on index 0.
                if (timeSelected.contains(days_[i])) {
                    flag = true;
                    initialDayIndex = i;
                }
            }
        }
    }

    /**
     * 切换小时列表并回到第一项
     * 
     * @param isAllDay
     *            true 时使用不含“0小时”的列表，否则使用全部小时列表
     */
    final void updateHours(boolean isAllDay) {
        if (isAllDay) {
            hourAdapter = new ItemWheelAdapter<DayHourItem>(SetDaysAndTimesPopuActivity.this, futureHours);
        } else {
            hourAdapter = new ItemWheelAdapter<DayHourItem>(SetDaysAndTimesPopuActivity.this, allHours);
        }
        // The hour wheel goes back to the first entry, since positions differ by one between the
        // two lists.
        selectedHourIndex = 0;
        wv_hours.setViewAdapter(hourAdapter);
        wv_hours.setCurrentItem(selectedHourIndex, true);
    }

    public class DayHourItem implements WheelItem {
        public String unusedValue;
        /**
         * The loaders overwrite label on every item. getShortValue and getFullValue return null,
         * so getLabel is the only getter that carries data.
         */
        public String label = "0";
        public String hourValue = "0";
        public String fullValue = "0";

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getShortValue() {
            return null;
        }

        @Override
        public String getFullValue() {
            return null;
        }
    }
}
