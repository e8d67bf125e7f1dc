package com.zenrovio.shop.fragment;

import android.view.View;

class PhotoTapListener implements com.ixnezo.photoview.c_2.e {

    final PhotoViewFragment.PhotoPagerAdapter owner;

    PhotoTapListener(PhotoViewFragment.PhotoPagerAdapter photoPagerAdapter) {
        owner = photoPagerAdapter;
    }

    @Override
    public void a(View view, float x, float y) {
        owner.fragment.getActivity().finish();
    }
}
