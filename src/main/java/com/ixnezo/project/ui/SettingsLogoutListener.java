/*
 * Handles the logout choice, whatever the index. It clears the cached login user, logs out through
 * userApi, opens LoginActivity for a result with request code 0 and finishes the settings screen.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.dialog.OnItemClickListener;

class SettingsLogoutListener implements OnItemClickListener {
  final SettingsActivity activity;

  SettingsLogoutListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(int index) {
    activity.userApi.clearLoginUser();
    activity.userApi.logout();

    LoginActivity.startForResult(activity, 0);
    activity.activity.finish();
  }

}
