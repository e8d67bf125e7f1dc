/*
 * Acts as a Glide request listener that makes a second view visible once the main image has
 * loaded, so that view stays hidden while the image loads or if loading fails.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;

class ImageLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final SuccessCasePagerAdapter adapter;
    final ImageView view;

    ImageLoadListener(SuccessCasePagerAdapter adapter, ImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        // Returning false leaves error handling to Glide's default behaviour.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model
            , com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        view.setVisibility(View.VISIBLE);
        // Returning false lets Glide still set the drawable into its target; the only extra work
        // here is the visibility change.
        return false;
    }
}
