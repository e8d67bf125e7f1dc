package com.ixnezo.ui;

import android.view.View;

/**
 * The clear icon shows only while the field has focus.
 */
class ClearAbleFocusListener implements View.OnFocusChangeListener {

	final EditTextClearAble editText;

	ClearAbleFocusListener(EditTextClearAble editText) {
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.updateCompoundDrawables();
		} else {
			editText.setCompoundDrawables(editText.leftIcon, null, null, null);
		}
	}
}
