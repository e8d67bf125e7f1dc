/*
 * Closes the district picker on click by passing the chosen city's display name to the activity's
 * finishWithResult, reached through the callback chain held in outer.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.City;

class ChooseDistrictClickListener implements View.OnClickListener {
  final ChooseSecondDistrictActivity$1$1$1 outer;
  final City city;

  ChooseDistrictClickListener(ChooseSecondDistrictActivity$1$1$1 outer, City city) {
    this.outer = outer;
    this.city = city;
  }

  @Override
  public void onClick(View view) {
    outer.callback.callback.activity.finishWithResult(city.getDisplayName());
  }
}
