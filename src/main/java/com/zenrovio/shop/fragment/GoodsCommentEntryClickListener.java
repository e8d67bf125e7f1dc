/*
 * Handles a tap on the comment entry of the goods detail fragment: it opens the product's comment
 * list, or toasts that there are no comments when the count string equals "0".
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.activity.GoodsCommentListActivity;

class GoodsCommentEntryClickListener implements View.OnClickListener {
    final GoodsDetailedFragment fragment;

    GoodsCommentEntryClickListener(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.info.getComm_count().equals("0")) {
            GoodsCommentListActivity.start(fragment.getActivity(), fragment.productId);
        }else {
            ToastUtils.showText(fragment.getActivity(), "暂无评论");
        }
    }
}
