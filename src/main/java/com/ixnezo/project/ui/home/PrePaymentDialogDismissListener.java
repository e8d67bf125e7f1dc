/*
 * Button handler for the success dialog on the pre-payment screen. Any click opens the index
 * screen through IndexNavigator, the same action as the pay screen's handler.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

import com.ixnezo.project.helper.IndexNavigator;

class PrePaymentDialogDismissListener implements DialogInterface.OnClickListener {
    final TaskPrePaymentActivity activity;

    PrePaymentDialogDismissListener(TaskPrePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IndexNavigator.openIndex(activity.activity);
    }
}
