/*
 * Opens PhotoViewActivity for the tapped image, using the getDes value as its single URL.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;

import com.zenrovio.shop.activity.PhotoViewActivity;

import java.util.ArrayList;

class PhotoViewClickListener implements View.OnClickListener {

    final DialogAppendixFragment fragment;

    PhotoViewClickListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.appendixData.getDes();
        // The activity takes a list of URLs, so this list holds one entry, and index 0 selects it.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        PhotoViewActivity.start(fragment.getActivity(), "", urls, 0);
    }
}
