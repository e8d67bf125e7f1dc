/*
 * Runs once the photo has been compressed: it marks the activity's current image slot as captured
 * and starts an UploadTask for that slot with the activity's currentPhotoPath, ignoring both path
 * arguments.
 */
package com.torvero.android.yst.ui.help_work;

import android.view.View;

import com.torvero.yst.util.ImagePicker;

/**
 * 拍照-照片压缩完毕回调
 *
 */
class UploadStartCallback implements ImagePicker.ImageCallback {
    final ActivityAddWork activity;
    private final View view;

    UploadStartCallback(ActivityAddWork activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResult(String path, String newPath) {
        activity.onPhotoCaptured(activity.currentImageIndex);
        activity.new UploadTask(view, activity.currentImageIndex,
                activity.currentPhotoPath).start();
    }
}
