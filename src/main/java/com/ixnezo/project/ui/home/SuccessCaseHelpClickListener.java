package com.ixnezo.project.ui.home;

import android.view.View;

/**
 * Opens the help guide from the success-case screen.
 */
class SuccessCaseHelpClickListener implements View.OnClickListener {
    final SuccessCaseShowActivity host;


    @Override
    public void onClick(View view) {
        HelpGuideActivity.start(host.activity);
    }

    SuccessCaseHelpClickListener(SuccessCaseShowActivity host) {
        this.host = host;
    }
}
