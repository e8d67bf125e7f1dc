/*
 * Shows a wheel of days and a wheel of hours and returns the chosen moment to the activity that
 * started it for a result. onCreate reads the dateSelected extra and fixes the calendar at the
 * instant the screen opens. loadDays and loadHours then build the item lists and work out where
 * dateSelected falls in them. The hour wheel gets either every hour or only the hours after the
 * current one, depending on whether the opening day is today. Two listeners built from the
 * activity are attached to the date wheel, and updateHours is the package-visible hook that swaps
 * the hour list.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ItemWheelAdapter;
import com.ixnezo.ui.wheel.widget.adapters.WheelItem;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SetDateAndHourPopuActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "SetDateAndHourPopuActivity";
    /**
     * PAGE_SIZE and page are static and set only here. The day wheel covers offsets
     * PAGE_SIZE*(page-1) through PAGE_SIZE*page-1, which is days 0 to 39 from now. loadDays and
     * the OK branch both add PAGE_SIZE*(page-1), so wheel positions map back to day offsets.
     */
    private static int PAGE_SIZE = 40;
    private static int page = 1;
    private Calendar calendar;
    @BindView(R.id.wv_date)
    WheelView wvDate;
    @BindView(R.id.wv_time_slot)
    WheelView wvHour;
    private ItemWheelAdapter<DateHourItem> dateAdapter;
    private ItemWheelAdapter<DateHourItem> hourAdapter;
    private List<DateHourItem> days;
    private List<DateHourItem> allHours;
    // only the hours after the current hour
    private List<DateHourItem> futureHours;
    private String startDate;
    private String dateSelected;
    boolean flag = false;
    private int dateIndex = 0;
    private int hourIndex = 0;
    private int selectedDayIndex = 0;
    private int selectedHourIndex = 0;

    public static void launch(Activity activity, int code) {
        Intent intent = new Intent(activity, SetDateAndHourPopuActivity.class);
        activity.startActivityForResult(intent, code);
    }

    public static void launchWithDates(Activity activity, String startDate, String dateSelected, int resultCode) {
        Intent intent = new Intent(activity, SetDateAndHourPopuActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("dateSelected", dateSelected);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_activity_pickup_time);
        // The popup window spans the full width but is only as tall as its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This must run before the wheels are touched, because wvDate and wvHour stay null until
        // bind fills them.
        ButterKnife.bind(this);
        this.startDate = this.getIntent().getStringExtra("startDate");
        this.dateSelected = this.getIntent().getStringExtra("dateSelected");
        // Calendar.getInstance with a locale still uses the default time zone and the current
        // instant. Every day offset and the current hour are read from this one instant, so the
        // lists do not shift while the screen stays open.
        this.calendar = Calendar.getInstance(Locale.CHINA);
        this.wvDate.setDrawShadows(false);
        this.wvHour.setDrawShadows(false);
        // loadDays and loadHours fill selectedDayIndex and selectedHourIndex from dateSelected, so
        // they have to run after the extras are read and before the wheels are positioned.
        this.loadDays();
        this.dateAdapter = new ItemWheelAdapter<>(this, this.days);
        this.wvDate.setViewAdapter(this.dateAdapter);
        this.dateIndex = this.selectedDayIndex;
        this.wvDate.setCurrentItem(this.selectedDayIndex);
        this.loadHours();
        // Day 0 is today, so it offers only the hours after the current one; any later day gets
        // all 25 hour entries. selectedDayIndex is never negative, so one of the two branches
        // always sets hourAdapter.
        if (this.dateIndex > 0) {
            this.hourAdapter = new ItemWheelAdapter<>(this, this.allHours);
        } else if (this.dateIndex == 0) {
            this.hourAdapter = new ItemWheelAdapter<>(this, this.futureHours);
        }

        this.wvHour.setViewAdapter(this.hourAdapter);
        // futureHours starts at currentHour+1, so an allHours index maps to that index minus
        // currentHour minus 1. Example: current hour 14 and selected hour 18 give 18-14-1=3, and
        // futureHours[3] is the 18 entry. A selected hour of 10 gives -6, which is clamped to the
        // first future hour.
        this.hourIndex = this.dateIndex == 0 ? Math.max(0, this.selectedHourIndex - this.calendar.get(Calendar.HOUR_OF_DAY) - 1) : this.selectedHourIndex;
        this.wvHour.setCurrentItem(this.hourIndex);
        this.wvDate.addListener(new SetDateAndHourWheelChangeListener(this));
        this.wvDate.addListener(new SetDateAndHourWheelScrollListener(this));
    }

    @Override
    @OnClick({R.id.lay_content, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Background and cancel taps finish without calling setResult, so the caller receives
            // RESULT_CANCELED.
            case R.id.lay_content:
                this.finish();
                break;
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.tv_ok:
                int dayPosition = this.wvDate.getCurrentItem();
                // The day value is "yyyy-MM-dd" and the hour value is "HH:mm:ss".
                String date = this.dateAdapter.getWheelItem(dayPosition).getFullValue();
                int hourPosition = this.wvHour.getCurrentItem();
                String time = this.hourAdapter.getWheelItem(hourPosition).getFullValue();
                // The identity check works in either list because futureHours holds the same item
                // objects as allHours. The last item is the 24 entry, whose value reads 00:00:00,
                // so the date moves to the day after the chosen one. Example: dayPosition 2 on
                // page 1 adds 0+2+1=3 days to the opening instant. The result is sent back as
                // "yyyy-MM-dd HH:mm:ss" under the extra "time".
                if (this.hourAdapter.getWheelItem(hourPosition) == this.allHours.get(this.allHours.size() - 1)) {
                    Calendar nextDay = (Calendar) this.calendar.clone();
                    nextDay.add(Calendar.DAY_OF_YEAR, PAGE_SIZE * (page - 1) + dayPosition + 1);
                    date = new SimpleDateFormat("yyyy-MM-dd").format(nextDay.getTime());
                }
                Intent intent = new Intent();
                intent.putExtra("time", date + " " + time);
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void loadDays() {
        // days is created only when null and is not cleared, so a repeated call would append a
        // further PAGE_SIZE items.
        if (this.days == null) {
            this.days = new ArrayList();
        }

        int k = PAGE_SIZE * (page - 1);

        // isSelectedDateOk stops parsing dateSelected once a day has matched, so the first
        // matching day wins. With no match, or with an empty dateSelected, selectedDayIndex stays
        // 0 and the wheel opens on today.
        for (boolean isSelectedDateOk = false; k < PAGE_SIZE * page; ++k) {
            Calendar date = (Calendar) this.calendar.clone();
            // add carries into month and year, so offsets past year end land in the next year.
            date.add(Calendar.DAY_OF_YEAR, k);
            DateHourItem dateHourItem = new DateHourItem();

            DateFormat df = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
            dateHourItem.label = df.format(date.getTime());
            dateHourItem.hourLabel = df.format(date.getTime());
            // label and hourLabel both hold the month-day text, while value holds the yyyy-MM-dd
            // string that the OK button returns.
            dateHourItem.value = df2.format(date.getTime());

            if (!TextUtils.isEmpty(this.dateSelected) && !isSelectedDateOk) {
                Date selectedDate = DateUtils.parseDateTime(this.dateSelected);
                if (df2.format(date.getTime()).equals(df2.format(selectedDate))) {
                    isSelectedDateOk = true;
                    // k is the absolute day offset, which equals the list position only while page
                    // is 1.
                    this.selectedDayIndex = k;
                }
            }

            this.days.add(dateHourItem);
        }

        LogOut.d("SetDateAndHourPopuActivity", "days_selected_index=====" + this.selectedDayIndex);
    }

    private void loadHours() {
        // There are 25 labels, 0 through 24, so index i stands for hour i.
        String[] hours = new String[]{"0时", "1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时", "24时"};
        // HOUR_OF_DAY is 0..23, read from the instant captured in onCreate.
        int currentHour = this.calendar.get(Calendar.HOUR_OF_DAY);
        this.futureHours = new ArrayList();
        this.allHours = new ArrayList();
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss");

        for (int i = 0; i < hours.length; ++i) {
            DateHourItem dateHourItem = new DateHourItem();
            dateHourItem.label = hours[i];
            Date date = new Date();
            // The Date starts at the current instant. setHours(24) rolls over to midnight of the
            // next day, which is why the last entry formats as 00:00 and 00:00:00.
            date.setHours(i);
            date.setMinutes(0);
            date.setSeconds(0);
            dateHourItem.hourLabel = df2.format(date);
            dateHourItem.value = df3.format(date);
            // The last entry is skipped here, since its value repeats index 0. A dateSelected at
            // 00:00:00 matches index 0 only.
            if (!TextUtils.isEmpty(this.dateSelected) && i < hours.length - 1) {
                Date dateTime = DateUtils.parseDateTime(this.dateSelected);
                // The comparison uses whole HH:mm:ss strings, so a dateSelected with nonzero
                // minutes or seconds matches no hour and selectedHourIndex stays 0.
                if (df3.format(date).equals(df3.format(dateTime))) {
                    this.selectedHourIndex = i;
                }
            }

            this.allHours.add(dateHourItem);
            // i runs up to 24 and currentHour is at most 23, so futureHours always holds at least
            // the last entry. Example: at hour 23 it holds only the 24 entry; at hour 14 it holds
            // the entries for 15 through 24.
            if (i > currentHour) {
                this.futureHours.add(dateHourItem);
            }
        }

        LogOut.d("SetDateAndHourPopuActivity", "hours_selected_index=====" + this.selectedHourIndex);
    }

    /**
     * When isFuture is true the hour wheel switches to futureHours, otherwise to allHours. It then
     * moves to the first entry, since the old position may not exist in the new list or may stand
     * for a different hour there.
     */
    final void updateHours(boolean isFuture) {
        if (isFuture) {
            this.hourAdapter = new ItemWheelAdapter<>(this, this.futureHours);
        } else {
            this.hourAdapter = new ItemWheelAdapter<>(this, this.allHours);
        }

        this.wvHour.setViewAdapter(this.hourAdapter);
        this.hourIndex = 0;
        this.wvHour.setCurrentItem(this.hourIndex, true);
    }

    public class DateHourItem implements WheelItem {
        /**
         * value is what getFullValue returns and what OK sends back, hourLabel is the short value,
         * and label is what getLabel returns.
         */
        public String value;
        public String hourLabel;
        public String label;

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public String getShortValue() {
            return this.hourLabel;
        }

        @Override
        public String getFullValue() {
            return this.value;
        }
    }
}
