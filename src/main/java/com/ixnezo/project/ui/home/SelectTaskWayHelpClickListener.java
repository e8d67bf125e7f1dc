/*
 * Opens the help guide screen from the task way selection screen, using the host's activity as the
 * starting context.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class SelectTaskWayHelpClickListener implements View.OnClickListener {
    final SelectTaskWayActivity host;


    @Override
    public void onClick(View view) {
        HelpGuideActivity.start(host.activity);
    }

    SelectTaskWayHelpClickListener(SelectTaskWayActivity host) {
        this.host = host;
    }
}
