package com.ixnezo.project.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
  final PhotoViewActivity.PhotoPagerAdapter holder;

  PhotoTapListener(PhotoViewActivity.PhotoPagerAdapter holder) {
    this.holder = holder;
  }

  @Override
  public void onViewTap(View arg0, float arg1, float arg2) {
    // A single tap anywhere on the photo closes the viewer.
    holder.photoViewActivity.finish();
  }
}
