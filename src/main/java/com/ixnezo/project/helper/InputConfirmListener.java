/*
 * Positive-button handler for InputDialog. It passes the field's text at click time, which may be
 * empty, to the dialog's listener when one is set.
 */
package com.ixnezo.project.helper;

import android.content.DialogInterface;

class InputConfirmListener implements DialogInterface.OnClickListener {
    final InputDialog inputDialog;

    InputConfirmListener(InputDialog inputdialog) {
        super();
        inputDialog = inputdialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (inputDialog.listener != null) {
            inputDialog.listener.onInput(inputDialog.input.getText().toString());
        }
    }

}
