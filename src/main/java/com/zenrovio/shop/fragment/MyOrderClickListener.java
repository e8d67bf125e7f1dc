/*
 * Turns clicks inside an order row of MyOrderListFragment into activity launches, chosen by the
 * clicked view's id. Each launch passes the row's order number and starts the activity for a
 * result, so the fragment can reload when the user comes back.
 */
package com.zenrovio.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import com.zenrovio.shop.activity.OrderDetailedActivity;
import com.zenrovio.shop.activity.OrderPayActivity;
import com.zenrovio.shop.activity.PublishCommentActivity;
import com.zenrovio.shop.bean.MyOrderListData;

class MyOrderClickListener implements HeaderFooterAdapter.OnItemClickListener<MyOrderListData.InfoBean> {
    final MyOrderListFragment fragment;

    MyOrderClickListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MyOrderListData.InfoBean data, View view) {

        switch (view.getId()) {
            // Request codes 0, 1 and 2 here match REQUEST_DETAIL, REQUEST_PAY and REQUEST_COMMENT
            // in MyOrderListFragment, whose onActivityResult refreshes on any of them.
            case R.id.rl_to_order_detailed:
                Intent intent = OrderDetailedActivity.createIntent(fragment.getActivity(), data.getOrderNumber());
                fragment.startActivityForResult(intent, 0);
                break;
            case R.id.btn_function:
                // Any state other than "0" or "3" makes this button do nothing, and getState()
                // must be non-null.
                if (data.getState().equals("0")) {
                    intent = OrderPayActivity.createIntent(fragment.getActivity(), data.getOrderNumber());
                    fragment.startActivityForResult(intent, 1);
                } else if (data.getState().equals("3")) {
                    intent = PublishCommentActivity.createIntent(fragment.getActivity(), data.getOrderNumber());
                    fragment.startActivityForResult(intent, 2);
                }
                break;
        }
    }
}
