/*
 * Ends the index city chooser, returning the tapped row's display name through finishWithResult. A
 * tap at a position with no item is ignored and the screen stays open.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.ItemDisplay;

class ChooseIndexCityItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseIndexCityActivity activity;

  ChooseIndexCityItemClickListener(final ChooseIndexCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    ItemDisplay item = (ItemDisplay) parent.getItemAtPosition(position);
    if (item != null) {
      activity.finishWithResult(item.getDisplayName());
    }
  }
}
