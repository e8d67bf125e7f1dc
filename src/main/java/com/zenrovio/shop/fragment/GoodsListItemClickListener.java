/*
 * Item click handler for the goods list: opens the goods detail activity for the tapped item's
 * product id, using the list fragment's activity as the context.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import com.zenrovio.shop.activity.GoodsDetailedActivity;
import com.zenrovio.shop.bean.GoodsListData;

class GoodsListItemClickListener implements HeaderFooterAdapter.OnItemClickListener<GoodsListData.InfoBean> {
    final GoodsListFragment fragment;

    GoodsListItemClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(GoodsListData.InfoBean data, View clickedView) {
        GoodsDetailedActivity.start(fragment.getActivity(), data.getPid());
    }
}
