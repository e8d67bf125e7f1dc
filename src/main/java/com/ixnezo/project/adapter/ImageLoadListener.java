package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * The overload that takes an Exception leaves the view as it is. The one that takes a resource
 * makes it visible. Both return false.
 */
class ImageLoadListener implements com.bumptech.glide.g.f<String, com.bumptech.glide.load.resource.b.b_2> {
    final SuccessCasePagerAdapter adapter;
    final ImageView view;

    ImageLoadListener(SuccessCasePagerAdapter adapter, ImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean a(Exception e, String model,
            com.bumptech.glide.g.b.m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b_2 resource, String model
            , com.bumptech.glide.g.b.m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        view.setVisibility(View.VISIBLE);
        return false;
    }
}
