/*
 * When the message dialog is cancelled, dismisses it and finishes the owning DialogMessageActivity
 * so its empty screen closes too.
 */
package com.ixnezo.project.ui.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogMessageActivity activity;

    DialogCancelListener(DialogMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
