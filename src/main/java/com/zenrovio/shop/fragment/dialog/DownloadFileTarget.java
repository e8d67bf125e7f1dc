/*
 * Receives the file that Glide downloaded in downloadImage and saves it through ImageUtils under
 * the file's own name, then shows a toast. If saving throws FileNotFoundException, the exception
 * is logged and a toast is shown instead.
 */
package com.zenrovio.shop.fragment.dialog;

import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrovio.blibrary_wos.system.ImageUtils;
import com.zenrovio.blibrary_wos.util.Logger;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

class DownloadFileTarget extends SimpleTarget<File> {

    final DialogAppendixFragment fragment;

    DownloadFileTarget(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {
        try {
            ImageUtils.saveImage(fragment.getActivity(), resource.getAbsolutePath(), resource.getName());
            ToastUtils.showText(fragment.getActivity(), "");
        } catch (FileNotFoundException e) {
            Logger.logException("", e);
            ToastUtils.showText(fragment.getActivity(), "");
        }
    }
}
