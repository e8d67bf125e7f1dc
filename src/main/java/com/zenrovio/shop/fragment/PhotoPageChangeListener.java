/*
 * Keeps the photo viewer's page counter in step with the selected page; scroll events are ignored.
 */
package com.zenrovio.shop.fragment;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoViewFragment fragment;

    PhotoPageChangeListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so with 5 photos page 0 shows "1 / 5".
        fragment.mTvSize.setText((position + 1) + " / " + fragment.photoUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
