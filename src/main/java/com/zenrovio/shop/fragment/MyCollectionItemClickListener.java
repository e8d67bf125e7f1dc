/*
 * Tapping a collected item sends a collect request with false for its product id and the current
 * account, passing a CancelCollectSubscriber that carries this listener and the tapped item to
 * handle the reply.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import com.zenrovio.shop.bean.MyCollectionListData;

class MyCollectionItemClickListener implements HeaderFooterAdapter.OnItemClickListener<MyCollectionListData.InfoBean> {
    final MyCollectionFragment fragment;

    MyCollectionItemClickListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final MyCollectionListData.InfoBean data, View clickedView) {
        fragment.presenter.collectGoods(data.getProduct_id(), fragment.userManager.getAccountId(), false, new CancelCollectSubscriber(this, data));
    }
}
