/*
 * Handles taps on the task photo grid, whose items are real photos followed by a placeholder with
 * an empty path. Tapping the placeholder opens the photo picker in multi-select mode. Tapping a
 * photo opens the viewer at that position over the photos.
 */
package com.ixnezo.project.ui.home;

import android.content.Intent;
import android.text.TextUtils;

import com.ixnezo.project.adapter.PhotoAdapter;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.ui.PhotoViewActivity;
import com.ixnezo.project.ui.TakePhotoActivity;

import java.util.ArrayList;
import java.util.List;

class PhotoItemClickListener implements PhotoAdapter.OnPhotoClickListener {
    final AddTask2Activity host;


    @Override
    public void onPhotoClick(IPhoto photo, int i) {
        if (TextUtils.isEmpty(photo.getPhotoPath())) {
            Intent intent = new Intent(host.activity, TakePhotoActivity.class);
            intent.putExtra("is_choose_many", true);
            // One is subtracted to leave out the placeholder. With three photos plus the
            // placeholder, the picker is told 3 are already chosen.
            intent.putExtra("choose_many_current_count", host.photoAdapter.getCount() - 1);
            host.startActivityForResult(intent, 1);
        } else {
            // The list is copied, so removing the placeholder does not change the adapter's own
            // items.
            List<IPhoto> list = new ArrayList<IPhoto>(host.photoAdapter.getItems());
            if (list.size() > 0) {
                // leave out the trailing "add picture" placeholder
                if (TextUtils.isEmpty(list.get(list.size() - 1).getPhotoPath())) {
                    list.remove(list.size() - 1);
                }
                PhotoViewActivity.start(host.activity, i, list);
            }
        }
    }

    PhotoItemClickListener(AddTask2Activity host) {
        this.host = host;
    }
}
