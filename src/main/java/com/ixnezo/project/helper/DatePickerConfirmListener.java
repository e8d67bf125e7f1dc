/*
 * Handles the date dialog's positive button by copying the picker's current date into selectedDate
 * and passing it to the dialog's listener, if set.
 */
package com.ixnezo.project.helper;

import android.content.DialogInterface;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final DatePickerDialog pickerDialog;

    DatePickerConfirmListener(DatePickerDialog datePickerDialog) {
        super();
        pickerDialog = datePickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = pickerDialog.datePicker.getYear();
        int month = pickerDialog.datePicker.getMonth();
        int day = pickerDialog.datePicker.getDayOfMonth();
        // The picker's month is zero-based, hence the +1. Parts are not zero-padded, so month
        // index 2 and day 7 end the string in "-3-7".
        pickerDialog.selectedDate = year + "-" + (month + 1) + "-" + day;
        if (pickerDialog.listener != null) {
            pickerDialog.listener.onDateSelected(pickerDialog.selectedDate);
        }
    }

}
