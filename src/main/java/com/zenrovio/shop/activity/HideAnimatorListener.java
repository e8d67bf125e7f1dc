/*
 * Sets the animated view to GONE when its animation ends or is cancelled, so the faded splash
 * image stops drawing and no longer takes layout space over the content.
 */
package com.zenrovio.shop.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class HideAnimatorListener implements ViewPropertyAnimatorListener {

    final ShopIndexActivity activity;

    HideAnimatorListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {
        view.setVisibility(View.GONE);
    }
}
