/*
 * Dialog button that closes the pre-payment password dialog without paying. It asks InputTools to
 * hide the keyboard for the text field on a timer, then dismisses the dialog.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnezo.util.InputTools;

class PrePaymentKeyboardDismissListener implements DialogInterface.OnClickListener {
    final TaskPrePaymentActivity activity;
    final EditText text;

    PrePaymentKeyboardDismissListener(TaskPrePaymentActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputTools.TimerHideKeyboard(text);
        dialog.dismiss();
    }
}
