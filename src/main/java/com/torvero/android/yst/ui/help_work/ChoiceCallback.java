/*
 * Photo-source popup listener: both choices call the activity's capturePhoto for the same view and
 * the activity's current image slot, passing true for the camera and false for the album.
 */
package com.torvero.android.yst.ui.help_work;

import android.view.View;

import com.torvero.android.yst.ui.popup.TakePhotoPopupHolder;

class ChoiceCallback implements TakePhotoPopupHolder.TakePhotoListener {
    final ActivityAddWork activity;
    private final View view;

    ChoiceCallback(ActivityAddWork activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTakePhoto() {
        activity.capturePhoto(view, activity.currentImageIndex, true);
    }

    @Override
    public void onAlbum() {
        activity.capturePhoto(view, activity.currentImageIndex, false);
    }
}
