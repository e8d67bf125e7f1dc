package com.zenrovio.shop.fragment.dialog;

import com.bumptech.glide.g.b.j;
import com.zenrovio.blibrary_wos.system.ImageUtils;
import com.zenrovio.blibrary_wos.util.Logger;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

class DownloadFileTarget extends j<File> {

    final DialogAppendixFragment fragment;

    DownloadFileTarget(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(File resource, com.bumptech.glide.g.a.c_2<? super File> glideAnimation) {
        try {
            ImageUtils.saveImage(fragment.getActivity(), resource.getAbsolutePath(), resource.getName());
            ToastUtils.showText(fragment.getActivity(), "");
        } catch (FileNotFoundException e) {
            Logger.logException("", e);
            ToastUtils.showText(fragment.getActivity(), "");
        }
    }
}
