/*
 * Hides the PhotoViewActivity loading spinner when Glide finishes a request for a page, whether
 * the image loaded or the load failed.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadListener implements RequestListener<String, GlideDrawable> {
  final PhotoViewActivity.PhotoPagerAdapter adapter;

  PhotoLoadListener(PhotoViewActivity.PhotoPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onException(Exception arg0,String arg1, Target<GlideDrawable> arg2, boolean arg3) {
    adapter.photoViewActivity.mPbLoading.setVisibility(View.GONE);
    // Returning false leaves the event unhandled, so Glide still gives the target its normal
    // failure callback.
    return false;
  }

  @Override
  public boolean onResourceReady(GlideDrawable arg0,String arg1, Target<GlideDrawable> arg2, boolean arg3,
      boolean arg4) {
    adapter.photoViewActivity.mPbLoading.setVisibility(View.GONE);
    // False here lets Glide set the loaded image on the target as usual; the listener only hides
    // the spinner.
    return false;
  }
}
