/*
 * Steps back to version selection. It reshows the cached versions of selectedSubBrand, which must
 * already be set, hides only the third header and sets level to 2.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.CarVersion;

import java.util.List;

class ChooseCarVersionClickListener implements View.OnClickListener {
  final ChooseCarBrandActivity activity;

  ChooseCarVersionClickListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    List<CarVersion> brands = activity.userApi.getCachedCarVersions(activity.selectedSubBrand.getItemId());
    activity.adapter.setItems(brands);
    activity.tvCarBrandThree.setVisibility(View.GONE);
    activity.level = 2;
  }
}
