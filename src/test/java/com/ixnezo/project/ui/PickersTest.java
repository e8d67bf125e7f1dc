/*
 * Tests of the picker popups, each started the way its callers start it: launch, launchWithDates
 * or startForResult on a host activity. The local open helper takes the host's next started
 * Intent, checks that it targets the expected class and builds the popup from it. The ok helper
 * presses the confirm view, checks the popup finished with RESULT_OK and returns the result Intent
 * for the extras to be checked.
 */
package com.ixnezo.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.ixnezo.ui.wheel.widget.WheelView;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date, date-and-hour, days-and-hours and account-type popups, each started the way its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails at once if the launcher started a different screen than the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent ok(Activity popup) {
        popup.findViewById(R.id.tv_ok).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        return shadowOf(popup).getResultIntent();
    }

    @Test
    public void datePopupReturnsThePreselectedDayAndLoadsMoreDaysNearTheEnd() {
        // With days 2030-01-10, 2030-01-11 and 2030-01-12 at indexes 0, 1 and 2, the preselected
        // 2030-01-12 sits at index 2 and comes back as str_Days_1.
        SetDatePopuActivity.launchWithDates(host, "2030-01-10", "2030-01-12", 3);
        SetDatePopuActivity popup = open(SetDatePopuActivity.class);
        assertEquals(2, popup.wv_date.getCurrentItem());
        assertEquals("2030-01-12", ok(popup).getStringExtra("str_Days_1"));

        SetDatePopuActivity.launchWithDates(host, "2030-01-10", "", 3);
        popup = open(SetDatePopuActivity.class);
        int loaded = popup.days.size();
        // Moving the wheel to five items before the end of the loaded days must grow the list past
        // its earlier size.
        popup.wv_date.setCurrentItem(loaded - 5);
        assertTrue(popup.days.size() > loaded);
    }

    @Test
    public void dateAndHourPopupBindsBothWheelsAndReturnsDayAndHour() {
        // The date is built from today plus two days, so it moves with the day the test runs
        // instead of being fixed.
        Calendar day = Calendar.getInstance(Locale.CHINA);
        day.add(Calendar.DAY_OF_YEAR, 2);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        SetDateAndHourPopuActivity.launchWithDates(host, "", date + " 10:00:00", 5);
        SetDateAndHourPopuActivity popup = open(SetDateAndHourPopuActivity.class);
        assertEquals(date + " 10:00:00", ok(popup).getStringExtra("time"));
    }

    @Test
    public void daysAndHoursPopupPreselectsWhatLaunchWithDatesPasses() {
        SetDaysAndTimesPopuActivity.launchWithDates(host, "2天", "4小时", 6);
        SetDaysAndTimesPopuActivity popup = open(SetDaysAndTimesPopuActivity.class);
        Intent result = ok(popup);
        // Both preselected values come back unchanged as the day and hour extras.
        assertEquals("2天", result.getStringExtra("day"));
        assertEquals("4小时", result.getStringExtra("hour"));
    }

    @Test
    public void accountTypePopupReturnsWeChatOrAlipay() {
        SelectPayTypePopupActivity.startForResult(host, 4);
        SelectPayTypePopupActivity popup = open(SelectPayTypePopupActivity.class);
        popup.findViewById(R.id.dialog_recharge_ali_l).performClick();
        // Tapping the Alipay row returns type 2. The default of 0 would mean the extra was never
        // set.
        assertEquals(2, shadowOf(popup).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void cancelClosesWithoutAResult() {
        SetDatePopuActivity.launch(host, 1);
        SetDatePopuActivity popup = open(SetDatePopuActivity.class);
        popup.findViewById(R.id.tv_cancel).performClick();
        assertTrue(popup.isFinishing());
        // Cancel finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
        assertTrue(popup.findViewById(R.id.wv_date) instanceof WheelView);
    }
}
