/*
 * Wraps a date picker in an alert dialog that starts at today's date and reports the chosen date
 * as a year-month-day string. The constructor builds everything, and show only opens the dialog.
 * DatePickerConfirmListener reads the package-visible picker, listener and selectedDate fields.
 */
package com.ixnezo.project.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;

import java.util.Calendar;

@TargetApi(11)
@Deprecated
public class DatePickerDialog {

    private android.app.AlertDialog dialog;
    DatePicker datePicker;
    DateSelectedListener listener;
    String selectedDate;

    public DatePickerDialog(Context context, String title, DateSelectedListener listener) {
        datePicker = new DatePicker(context);
        // Hides the calendar view so only the spinner fields show. This call exists only from API
        // 11 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            datePicker.setCalendarViewShown(false);
        }
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePicker.init(year, month, day, new DatePickerChangeListener(this));
        dialog = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(datePicker)
                .setPositiveButton("设置", new DatePickerConfirmListener(this))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface DateSelectedListener {
        void onDateSelected(String date);
    }
}
