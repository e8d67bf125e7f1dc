/*
 * Returns the city shown in tvLocationCity as the chooser's result. While that text is empty, a
 * toast is shown instead and the screen stays open.
 */
package com.ixnezo.project.ui;

import android.text.TextUtils;
import android.view.View;

class ChooseIndexCityLocateListener implements View.OnClickListener {
  final ChooseIndexCityActivity activity;

  ChooseIndexCityLocateListener(final ChooseIndexCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String locateCity = activity.tvLocationCity.getText().toString();
    if (TextUtils.isEmpty(locateCity)) {
      activity.showToast("当前还没有定位到您所在的城市");
    } else {
      activity.finishWithResult(locateCity);
    }
  }
}
