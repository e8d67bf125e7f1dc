package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.project.bean.IPhoto;

class PhotoLongClickListener implements View.OnLongClickListener {
  final PhotoViewActivity.PhotoPagerAdapter holder;

  final IPhoto photo;

  PhotoLongClickListener(PhotoViewActivity.PhotoPagerAdapter holder, IPhoto photo) {
    this.holder = holder;
    this.photo = photo;
  }

  @Override
  public boolean onLongClick(View v) {
    // The path is stored before the save popup opens. Returning true consumes the long press.
    holder.photoViewActivity.pendingPath = photo.getPhotoPath();
    SavePhotoPupuActivity.startForResult(holder.photoViewActivity.activity, 0x001);
    return true;
  }
}
