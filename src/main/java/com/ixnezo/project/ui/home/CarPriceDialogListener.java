/*
 * Dialog button handler that copies the typed price into the activity's tvAboutPrice label as a
 * monthly amount and then closes the dialog.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class CarPriceDialogListener implements DialogInterface.OnClickListener {
  final CarAuthActivity activity;
  final EditText priceInput;

  CarPriceDialogListener(CarAuthActivity activity, EditText priceInput) {
    this.activity = activity;
    this.priceInput = priceInput;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    String price = priceInput.getText().toString();
    // An empty entry becomes "0", so the label reads 0元/月 instead of showing the unit alone.
    if (TextUtils.isEmpty(price))
      price = "0";
    activity.tvAboutPrice.setText(price + "元/月");
    dialog.dismiss();
  }
}
