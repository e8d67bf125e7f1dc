/*
 * Opens the help guide screen, using the context held in DesignateTaskActivity's activity field,
 * each time the bound view is clicked.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class DesignateTaskHelpClickListener implements View.OnClickListener {
  final DesignateTaskActivity activity;

  DesignateTaskHelpClickListener(DesignateTaskActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    HelpGuideActivity.start(activity.activity);
  }
}
