/*
 * Sets a prepared drawable as a view's background when run. ActivityTips posts it to the target
 * view to apply the blurred background.
 */
package com.torvero.android.yst.ui.tips;

import android.graphics.drawable.Drawable;
import android.view.View;

class SetBackgroundRunnable implements Runnable {
    private final Drawable drawable;
    private final View view;
    final ActivityTips activity;

    SetBackgroundRunnable(ActivityTips activity, View target, Drawable drawable) {
        this.activity = activity;
        this.view = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        view.setBackgroundDrawable(drawable);
    }
}
