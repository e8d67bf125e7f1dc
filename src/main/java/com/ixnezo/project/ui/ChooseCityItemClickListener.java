/*
 * Handles a tap in the city chooser. A row whose name ends in 市 or 全国 is final, and its name goes
 * back through finishWithResult. Any other row opens ChooseSecondDistrictActivity for that item's
 * id.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.ItemDisplay;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseCityActivity activity;

  ChooseCityItemClickListener(final ChooseCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    ItemDisplay item = (ItemDisplay) parent.getItemAtPosition(position);
    if (item != null) {
      String displayName = item.getDisplayName();
      // Example: a name ending in 市 finishes at once; any other name opens the next screen titled
      // with the 选择城市- prefix followed by the row name.
      if (displayName.endsWith("市") || displayName.endsWith("全国")) {
        activity.finishWithResult(item.getDisplayName());
      } else {
        ChooseSecondDistrictActivity.start(
            activity.activity,
            "选择城市-" + item.getDisplayName(),
            item.getItemId(),
            0);
      }
    }
  }
}
