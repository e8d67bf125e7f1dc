/*
 * Loads the order's payment details for OrderPayFragment. A "succ" result stores the info on the
 * fragment and rebinds its views. Any other result shows a dialog with the server message, and
 * closing that dialog finishes the activity. A transport error shows a retry snackbar that reloads
 * the data.
 */
package com.zenrovio.shop.fragment;

import android.support.v7.app.AlertDialog;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.OrderPayData;
import com.zenrovio.shop.util.ErrorSnackbar;

class OrderPaySubscriber extends BaseSubscriber {

    final OrderPayFragment fragment;

    OrderPaySubscriber(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleResult((OrderPayData) object);
    }

    public void handleResult(OrderPayData data) {
        super.onNext(data);
        if (!data.getResult().equals("succ")) {
            new AlertDialog.Builder(fragment.getActivity()).setTitle(null).setMessage(data.getMsg()).setPositiveButton("确定", null).setOnDismissListener(new PaySuccessDismissListener(this)).create().show();
        } else {
            // Set before bindData is called; the Alipay path later reads the title and price from
            // this same field.
            fragment.info = data.getInfo();
            fragment.bindData();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        ErrorSnackbar.showErrorSnackbar(throwable, fragment.mScrollView, new PayRetryClickListener(this));
    }
}
