/*
 * Text watcher that passes the edit text and its new content to TextInputUtils.formatDecimal on
 * every change. That method may rewrite the text, which fires this watcher again.
 */
package com.ixnezo.project.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class DecimalTextWatcher implements TextWatcher {
    final EditText editText;

    DecimalTextWatcher(EditText edittext) {
        super();
        editText = edittext;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextInputUtils.formatDecimal(editText, s);
    }

}
