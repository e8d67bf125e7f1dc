/*
 * Listener passed to the picker's init that ignores every change, because the date is read only
 * when the confirm button is pressed.
 */
package com.ixnezo.project.helper;

import android.widget.DatePicker;

class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    final DatePickerDialog pickerDialog;

    DatePickerChangeListener(DatePickerDialog datePickerDialog) {
        super();
        pickerDialog = datePickerDialog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

}
