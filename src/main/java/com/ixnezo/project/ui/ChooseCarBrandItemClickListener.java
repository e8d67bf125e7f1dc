/*
 * Steps through brand, sub-brand and version selection in ChooseCarBrandActivity by reading its
 * level field. For the first two taps the item is stored, its name shown in a header view, and the
 * next list requested by its id before level advances.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.ItemDisplay;

class ChooseCarBrandItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseCarBrandActivity activity;

  ChooseCarBrandItemClickListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    ItemDisplay item = (ItemDisplay) parent.getItemAtPosition(position);
    if (item == null) {
      return;
    }
    switch (activity.level) {
      case 0:// 选中品牌
        activity.selectedBrand = item;
        activity.tvCarBrand.setText(item.getDisplayName());
        activity.tvCarBrand.setVisibility(View.VISIBLE);
        activity.loadSubBrands(item.getItemId());
        activity.level = 1;
        break;
      case 1:// 选中子品牌
        activity.selectedSubBrand = item;
        activity.tvCarBrandTwo.setText(item.getDisplayName());
        activity.tvCarBrandTwo.setVisibility(View.VISIBLE);
        activity.loadVersions(item.getItemId());
        activity.level = 2;
        break;
      // At level 2 the version is stored and initHelpers runs, but level stays 2, so another tap
      // replaces the chosen version and runs initHelpers again.
      case 2:// 选中版本
        activity.selectedVersion = item;
        activity.initHelpers();
        break;
    }
  }
}
