/*
 * Forwards a click on the action bar's left button to the activity's goBack, which presses back.
 */
package com.ralvodex.apps.ui.activity;

import android.view.View;

class LeftButtonListener implements View.OnClickListener {

    final ActionBarActivity activity;

    LeftButtonListener(ActionBarActivity actionBarActivity) {
        this.activity = actionBarActivity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
