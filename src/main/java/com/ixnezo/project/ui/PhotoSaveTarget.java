/*
 * Receives a file that Glide has fetched and saves it with ImageUtils under the file's own name,
 * then tells the user by toast whether the save worked.
 */
package com.ixnezo.project.ui;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnezo.util.LogOut;
import com.zenrovio.blibrary_wos.system.ImageUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

class PhotoSaveTarget extends SimpleTarget<File> {
  final PhotoViewActivity activity;

  PhotoSaveTarget(PhotoViewActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
    try {
      ImageUtils.saveImage(activity.activity, resource.getAbsolutePath(), resource.getName());
      // The success toast is shown only if saveImage returns without throwing.
      ToastUtils.showText(activity.getApplicationContext(), "成功保存到相册");
    } catch (FileNotFoundException e) {
      // Only FileNotFoundException is caught here; it is logged with its stack trace, and a toast
      // asks the user to try again.
      LogOut.e(LogOut.MY_TAG, "保存失败", e);
      ToastUtils.showText(activity.getApplicationContext(), "保存失败,请重试");
    }
  }
}
