/*
 * Handles taps in the car-auth photo grid: the add placeholder opens the photo picker, while a
 * real photo opens a viewer over the photos alone.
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

class CarAuthPhotoItemClickListener implements PhotoAdapter.OnPhotoClickListener {

    final CarAuthActivity activity;

    CarAuthPhotoItemClickListener(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(IPhoto photo, int position) {
        // An empty path marks the add placeholder rather than a stored photo.
        if (TextUtils.isEmpty(photo.getPhotoPath())) {
            // plus button
            Intent takePhotoIntent = new Intent(activity.activity, TakePhotoActivity.class);
            takePhotoIntent.putExtra("is_choose_many", true);
            // Count minus one leaves out the placeholder; with two photos plus the placeholder,
            // the picker is told 2.
            takePhotoIntent.putExtra("choose_many_current_count",
                    activity.photoAdapter.getCount() - 1);
            activity.startActivityForResult(takePhotoIntent, 1);
        } else {
            // show the photo
            List<IPhoto> photos = new ArrayList<>(activity.photoAdapter.getItems());
            if (photos.size() > 0) {
                if (TextUtils.isEmpty(photos.get(photos.size() - 1).getPhotoPath())) {
                    // Only the copy loses the trailing placeholder, so the adapter is untouched
                    // and earlier indexes, including position, still match.
                    photos.remove(photos.size() - 1);
                }
                PhotoViewActivity.start(activity.activity, position, photos);
            }
        }
    }
}
