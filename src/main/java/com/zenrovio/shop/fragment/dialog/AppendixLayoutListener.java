/*
 * Runs once after the first layout pass and caps the dialog's scroll area at 66% of the root
 * layout's measured height, so taller content scrolls instead.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class AppendixLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DialogAppendixFragment fragment;

    AppendixLayoutListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the check one-shot, so the height change below does not
        // trigger it again.
        fragment.mSvContentContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Limit the content area to 66% of the dialog's height
        if(fragment.mSvContentContainer.getMeasuredHeight() > fragment.mLlRootView.getMeasuredHeight() * 0.66f) {
            ViewGroup.LayoutParams layoutParams = fragment.mSvContentContainer.getLayoutParams();
            // For example, a 1000 px root caps the content area at 660 px.
            layoutParams.height = (int) (fragment.mLlRootView.getMeasuredHeight() * 0.66f);
            fragment.mSvContentContainer.setLayoutParams(layoutParams);
        }
    }
}
