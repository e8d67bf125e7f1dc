/*
 * Handles the dialog's single neutral confirm button: for any button index it dismisses the dialog
 * and finishes DialogMessageActivity.
 */
package com.ixnezo.project.ui.dialog;

import android.content.DialogInterface;

class DialogNeutralListener implements android.content.DialogInterface.OnClickListener {
    final DialogMessageActivity activity;

    DialogNeutralListener(DialogMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
