/*
 * A single tap on a photo closes the viewer by finishing the activity of the fragment that owns
 * the pager adapter.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final PhotoViewFragment.PhotoPagerAdapter owner;

    PhotoTapListener(PhotoViewFragment.PhotoPagerAdapter photoPagerAdapter) {
        owner = photoPagerAdapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        owner.fragment.getActivity().finish();
    }
}
