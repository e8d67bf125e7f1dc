/*
 * Click listener for the activity's blank backdrop layout that dismisses the shared dialog field
 * and finishes the activity.
 */
package com.ixnezo.project.ui.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final DialogMessageActivity activity;

    DialogDismissListener(DialogMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
