/*
 * Drives the province, city and district selection in ChooseAreaActivity through the activity's
 * level field. Each tapped row is stored and shown in the matching header view. Its id is then
 * used to load the next list before level advances.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.ItemDisplay;

class ChooseAreaItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseAreaActivity activity;

  ChooseAreaItemClickListener(final ChooseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    ItemDisplay item = (ItemDisplay) parent.getItemAtPosition(position);
    // A position with no item leaves level and every selection unchanged.
    if (item == null) {
      return;
    }
    // Example: a tap at level 0 stores the province, loads its cities by item id and sets level to
    // 1, so the next tap is taken as a city.
    switch (activity.level) {
      case 0:// 选中省
        activity.selectedProvince = item;
        activity.tvProvice.setText(item.getDisplayName());
        activity.tvProvice.setVisibility(View.VISIBLE);
        activity.loadCities(item.getItemId());
        activity.level = 1;
        break;
      case 1:// 选中市
        activity.selectedCity = item;
        activity.tvCity.setText(item.getDisplayName());
        activity.tvCity.setVisibility(View.VISIBLE);
        activity.loadAreas(item.getItemId());
        activity.level = 2;
        break;
      case 2:// 选中区
        activity.selectedArea = item;
        activity.tvArea.setText(item.getDisplayName());
        activity.tvArea.setVisibility(View.VISIBLE);
        // Level 3 matches no case in this switch, so taps after a district is chosen do nothing
        // until level is changed elsewhere.
        activity.level = 3;// 完成
        activity.initHelpers();
        break;
    }
  }
}
