/*
 * Closes PhotoViewActivity on a tap on a photo, ignoring the tap coordinates that
 * PhotoViewAttacher passes in.
 */
package com.ixnezo.project.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
  final PhotoViewActivity.PhotoPagerAdapter adapter;

  PhotoTapListener(PhotoViewActivity.PhotoPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onViewTap(View arg0, float arg1, float arg2) {
    adapter.photoViewActivity.finish();
  }
}
