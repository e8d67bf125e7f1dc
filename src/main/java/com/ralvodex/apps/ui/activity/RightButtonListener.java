/*
 * Forwards a click on the action bar's right button to onRightButtonClick, a no-op unless the
 * activity overrides it.
 */
package com.ralvodex.apps.ui.activity;

import android.view.View;

class RightButtonListener implements View.OnClickListener {

    final ActionBarActivity activity;

    RightButtonListener(ActionBarActivity actionBarActivity) {
        this.activity = actionBarActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightButtonClick();
    }
}
