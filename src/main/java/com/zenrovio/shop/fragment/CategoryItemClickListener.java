/*
 * Click handler for one category cell on the shop index: it opens the goods list for that
 * category's id, using the activity of the fragment the holder belongs to.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.zenrovio.shop.activity.GoodsListActivity;
import com.zenrovio.shop.bean.ShopCategoryData;

class CategoryItemClickListener implements View.OnClickListener {
    final ShopIndexFragment.Holder holder;
    final ShopCategoryData.InfoBean bean;

    CategoryItemClickListener(ShopIndexFragment.Holder holder, ShopCategoryData.InfoBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        GoodsListActivity.start(holder.fragment.getActivity(), bean.getId());
    }
}
