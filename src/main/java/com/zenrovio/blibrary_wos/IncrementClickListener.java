/*
 * Click handler that asks the picker for its stored amount plus one; at Integer.MAX_VALUE the sum
 * wraps negative and setAmount turns it into 1.
 */
package com.zenrovio.blibrary_wos;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
	final AmountPickerView amountPicker;

	IncrementClickListener(AmountPickerView amountPicker) {
		this.amountPicker = amountPicker;
	}

	@Override
	public void onClick(View view) {
		amountPicker.setAmount(amountPicker.amount + 1);
	}
}
