/*
 * Text watcher that calls TextInputUtils.stripLeadingZero on every change. Because that method's
 * setText fires this watcher again, repeated leading zeros are removed one per nested call.
 */
package com.ixnezo.project.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class LeadingZeroTextWatcher implements TextWatcher {
    final EditText editText;

    LeadingZeroTextWatcher(EditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextInputUtils.stripLeadingZero(editText, s);
    }

}
