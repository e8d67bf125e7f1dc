/*
 * Hides the soft keyboard for InputDialog's field whenever that dialog is dismissed, whether by a
 * button or by cancelling.
 */
package com.ixnezo.project.helper;

import android.content.DialogInterface;

import com.ixnezo.util.InputTools;

class InputDismissListener implements DialogInterface.OnDismissListener {
    final InputDialog inputDialog;

    InputDismissListener(InputDialog inputdialog) {
        super();
        inputDialog = inputdialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputTools.HideKeyboard(inputDialog.input);
    }

}
