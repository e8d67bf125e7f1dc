/*
 * On a long press on a page's photo, stores that photo's path on PhotoViewActivity as pendingPath
 * and then opens SavePhotoPupuActivity for a result, so the path is at hand when that result comes
 * back.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.IPhoto;

class PhotoLongClickListener implements View.OnLongClickListener {
  final PhotoViewActivity.PhotoPagerAdapter adapter;

  final IPhoto photo;

  PhotoLongClickListener(PhotoViewActivity.PhotoPagerAdapter adapter, IPhoto photo) {
    this.adapter = adapter;
    this.photo = photo;
  }

  @Override
  public boolean onLongClick(View v) {
    adapter.photoViewActivity.pendingPath = photo.getPhotoPath();
    SavePhotoPupuActivity.startForResult(adapter.photoViewActivity.activity, 0x001);
    // Returning true consumes the long press, so no ordinary click fires after it.
    return true;
  }
}
