/*
 * Glide target that receives a downloaded image file and saves it to the gallery through
 * ImageUtils, using the file's path and name, then shows a toast with the outcome.
 */
package com.zenrovio.shop.fragment;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnezo.util.LogOut;
import com.zenrovio.blibrary_wos.system.ImageUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

class SaveImageTarget extends SimpleTarget<File> {

    final PhotoViewFragment fragment;

    SaveImageTarget(PhotoViewFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
        try {
            ImageUtils.saveImage(fragment.getActivity(), file.getAbsolutePath(), file.getName());
            ToastUtils.showText(fragment.getActivity(), "成功保存到相册");
        } catch (FileNotFoundException e) {
            LogOut.e(LogOut.MY_TAG, "保存失败", e);
            ToastUtils.showText(fragment.getActivity(), "保存失败,请重试");
        }

    }
}
