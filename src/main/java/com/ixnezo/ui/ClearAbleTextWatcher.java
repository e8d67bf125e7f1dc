/*
 * Keeps the clear icon of an EditTextClearAble in step with its text by re-running the field's
 * icon update after every edit; the two earlier text callbacks do nothing.
 */
package com.ixnezo.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the clear icon as the text changes.
 */
class ClearAbleTextWatcher implements TextWatcher {

	final EditTextClearAble editText;

	ClearAbleTextWatcher(EditTextClearAble editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		editText.updateCompoundDrawables();
	}
}
