/*
 * Click listener that closes the dialog owned by a BaseAlertDialog, whichever view was clicked.
 */
package com.ixnezo.project.helper;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BaseAlertDialog alertDialog;

    DismissClickListener(BaseAlertDialog basealertdialog) {
        super();
        alertDialog = basealertdialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dialog.dismiss();
    }

}
