/*
 * Opens the designate task screen from the car selection screen, starting it from the host's
 * activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class SelectCarNavigateClickListener implements View.OnClickListener {
    final SelectCarActivity host;


    @Override
    public void onClick(View view) {
        DesignateTaskActivity.start(host.activity);
    }

    SelectCarNavigateClickListener(SelectCarActivity host) {
        this.host = host;
    }
}
