/*
 * Click handler that asks the picker for its stored amount minus one; setAmount keeps the result
 * at least 1.
 */
package com.zenrovio.blibrary_wos;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
	final AmountPickerView amountPicker;

	DecrementClickListener(AmountPickerView amountPicker) {
		this.amountPicker = amountPicker;
	}

	@Override
	public void onClick(View view) {
		amountPicker.setAmount(amountPicker.amount - 1);
	}
}
