/*
 * Opens the cooperation map screen from the cooperation list screen, starting it from the host's
 * activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class CooperationMapClickListener implements View.OnClickListener {
    final LineButtomCooperationListActivity host;


    @Override
    public void onClick(View view) {
        LineButtomCooperationMapActivity.start(host.activity);
    }

    CooperationMapClickListener(LineButtomCooperationListActivity host) {
        this.host = host;
    }
}
