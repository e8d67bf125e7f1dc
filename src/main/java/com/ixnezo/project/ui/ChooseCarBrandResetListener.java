/*
 * Returns the brand chooser to its first step. The adapter is refilled from the brands cached by
 * userApi, all three header views are hidden, and level goes back to 0 so the next tap picks a
 * brand.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.CarBrand;

import java.util.List;

class ChooseCarBrandResetListener implements View.OnClickListener {
  final ChooseCarBrandActivity activity;

  ChooseCarBrandResetListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    List<CarBrand> brands = activity.userApi.getCachedCarBrands();
    activity.adapter.setItems(brands);
    activity.tvCarBrand.setVisibility(View.GONE);
    activity.tvCarBrandTwo.setVisibility(View.GONE);
    activity.tvCarBrandThree.setVisibility(View.GONE);
    activity.level = 0;
  }
}
