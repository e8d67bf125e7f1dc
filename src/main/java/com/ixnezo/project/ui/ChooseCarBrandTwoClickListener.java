/*
 * Steps the brand chooser back to sub-brand selection. The cached sub-brands of selectedBrand are
 * shown again, the second and third headers are hidden, and level is set to 1. selectedBrand must
 * already be set.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.CarBrandTwo;

import java.util.List;

class ChooseCarBrandTwoClickListener implements View.OnClickListener {
  final ChooseCarBrandActivity activity;

  ChooseCarBrandTwoClickListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    List<CarBrandTwo> brands = activity.userApi.getCachedCarBrandTwo(activity.selectedBrand.getItemId());
    activity.adapter.setItems(brands);
    activity.tvCarBrandTwo.setVisibility(View.GONE);
    activity.tvCarBrandThree.setVisibility(View.GONE);
    activity.level = 1;
  }
}
