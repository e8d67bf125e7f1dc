/*
 * Handles the server reply to removing an item from the user's collection. A result of "succ"
 * drops the bound InfoBean from the owning fragment's adapter and confirms with a Snackbar. Any
 * other result shows the server's message, and a failed request shows the error text.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.GoodsCollectData;
import com.zenrovio.shop.bean.MyCollectionListData;

class CancelCollectSubscriber extends BaseSubscriber {
    final MyCollectionItemClickListener parent;
    final MyCollectionListData.InfoBean bean;

    CancelCollectSubscriber(MyCollectionItemClickListener parent, MyCollectionListData.InfoBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onNext(Object o) {
        // Assumes every emitted value is a GoodsCollectData; any other type throws
        // ClassCastException here.
        onCollectResult((GoodsCollectData)o);
    }

    public void onCollectResult(GoodsCollectData data) {
        super.onNext(data);
        if (data.getResult().equals("succ")){
            parent.fragment.adapter.removeItem(bean);
            Snackbar.make(parent.fragment.refreshView,"取消收藏成功",Snackbar.LENGTH_SHORT).show();
        }else {
            Snackbar.make(parent.fragment.refreshView,data.getMsg(),Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Snackbar.make(parent.fragment.refreshView,"遇到了一些问题("+e.getMessage()+")",Snackbar.LENGTH_SHORT).show();
    }
}
