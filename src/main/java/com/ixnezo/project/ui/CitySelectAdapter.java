/*
 * Supplies the second district screen's city rows on top of HeaderFooterAdapter, built over the
 * list it is given. Each item row is inflated from pub_item_text_display and wrapped in a
 * ChooseSecondDistrictActivity$1$1$1 holder.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ixnezo.project.bean.City;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import com.zenrovio.blibrary_wos.holder.BaseViewHolder;

import java.util.List;

class CitySelectAdapter extends HeaderFooterAdapter<City> {
  final ChooseSecondDistrictListener callback;

  CitySelectAdapter(final ChooseSecondDistrictListener callback, final List<City> dataList) {
    super(dataList);
    this.callback = callback;
  }

  @Override
  protected BaseViewHolder<City> createItemHolder(ViewGroup parent) {
    // The layout inflater comes from the activity reached through the callback field, and no
    // parent is passed as root during inflation.
    View view = callback.activity.getLayoutInflater().inflate(R.layout.pub_item_text_display, null);
    return new ChooseSecondDistrictActivity$1$1$1(this, view);
  }
}
