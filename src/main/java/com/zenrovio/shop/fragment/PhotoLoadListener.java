/*
 * Glide request listener for one page of the photo viewer. It hides the page's progress bar once
 * loading ends either way, and on failure also shows an error message in the page's text view.
 */
package com.zenrovio.shop.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadListener implements RequestListener<String, GlideDrawable> {

    final PhotoViewFragment.PhotoPagerAdapter owner;
    final ProgressBar progressBar;
    final TextView textView;

    PhotoLoadListener(PhotoViewFragment.PhotoPagerAdapter photoPagerAdapter, ProgressBar progressBar, TextView textView) {
        owner = photoPagerAdapter;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        textView.setText("读取图片失败(图片地址为空)");
        textView.setVisibility(View.VISIBLE);
        // Returning false lets Glide continue its normal failure handling, such as setting an
        // error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // False lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
