/*
 * Keeps the PhotoViewActivity counter text in step with the pager, showing a one-based position
 * over the size of the static photoList.
 */
package com.ixnezo.project.ui;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so the third page of five reads "3 / 5".
        activity.tvSize.setText((position + 1) + " / " + PhotoViewActivity.photoList.size());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
