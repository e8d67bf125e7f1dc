/*
 * Closes ShareDialogActivity once ShareHelper reports that sharing has finished. The context is
 * handed to the ShareCallback base.
 */
package com.ixnezo.project.ui;

import android.content.Context;

import com.zenrovio.share.ShareHelper;

class ShareDialogFinisher extends ShareHelper.ShareCallback {
  final ShareDialogActivity activity;

  ShareDialogFinisher(final ShareDialogActivity activity, final Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onShareFinished() {
    activity.finish();
  }
}
