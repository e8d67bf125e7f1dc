/*
 * Click handler for one suggested title: it returns that TextView's text to the caller as the
 * "title" extra with RESULT_OK and finishes ChooseTitleActivity.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class ChooseTitleSelectListener implements View.OnClickListener {
  final ChooseTitleActivity activity;
  final TextView titleView;

  ChooseTitleSelectListener(ChooseTitleActivity activity, TextView titleView) {
    this.activity = activity;
    this.titleView = titleView;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent();
    // The text is read at click time, not when the listener is built, so later changes to the view
    // are picked up.
    intent.putExtra("title", titleView.getText().toString());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
