/*
 * Button handler for TaskOkPayActivity's pay-success dialog. Whichever button it is attached to, a
 * click opens the index screen through IndexNavigator.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

import com.ixnezo.project.helper.IndexNavigator;

class PayDialogDismissListener implements DialogInterface.OnClickListener {
    final TaskOkPayActivity activity;

    PayDialogDismissListener(TaskOkPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IndexNavigator.openIndex(activity.activity);
    }
}
