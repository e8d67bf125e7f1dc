/*
 * Keeps the picker's stored amount in sync with its text field. On each change it parses the text,
 * turning values below 1 and unparseable text into 1, moves the cursor to the end, and updates the
 * amount and calls the listener only when the value differs.
 */
package com.zenrovio.blibrary_wos;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrovio.blibrary_wos.util.Logger;

class AmountTextWatcher implements TextWatcher {
	final AmountPickerView amountPicker;

	AmountTextWatcher(AmountPickerView amountPicker) {
		this.amountPicker = amountPicker;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		int amount;
		try {
			amount = Integer.parseInt(charSequence.toString());
			if (amount < 1) {
				amount = 1;
			}
		} catch (NumberFormatException exception) {
			Logger.logException("", exception);
			amount = 1;
		}
		// Runs on every change, including text set by the buttons, so the cursor always ends up
		// after the last digit.
		amountPicker.amountInput.setSelection(amountPicker.amountInput.getText().length());
		// Repeats are suppressed: clearing a field that held 1 parses to 1 and fires no callback.
		if (amount != amountPicker.amount) {
			amountPicker.amount = amount;
			if (amountPicker.listener != null) {
				amountPicker.listener.onAmountChanged(amount);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}
}
