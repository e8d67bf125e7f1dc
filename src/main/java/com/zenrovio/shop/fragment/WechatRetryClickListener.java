/*
 * Retry action on the WeChat error snackbar; a click calls payByWechat on the fragment held by the
 * failed subscriber.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class WechatRetryClickListener implements View.OnClickListener {
    final WechatPaySubscriber subscriber;

    WechatRetryClickListener(WechatPaySubscriber wechatPaySubscriber) {
        subscriber = wechatPaySubscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.payByWechat();
    }
}
