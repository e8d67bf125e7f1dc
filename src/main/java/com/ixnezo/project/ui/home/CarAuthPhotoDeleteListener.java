package com.ixnezo.project.ui.home;

import android.text.TextUtils;

import com.ixnezo.project.adapter.PhotoAdapter;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.bean.Photo;
import com.zenrovio.advertsplayer.R;

class CarAuthPhotoDeleteListener implements PhotoAdapter.OnPhotoRemoveListener {

    final CarAuthActivity activity;

    CarAuthPhotoDeleteListener(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoRemove(IPhoto photo, int position) {
        activity.photoAdapter.removeItem(position);

        // add a plus button to the end of the list if the last item is a real photo
        int count = activity.photoAdapter.getCount();
        // An item with an empty path is the plus button. If the last item left is a real photo, a
        // plus is appended. An empty list stays empty.
        if (count > 0) {
            if (!TextUtils.isEmpty(activity.photoAdapter.getItem(count - 1).getPhotoPath())) {
                activity.photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
            }
        }
    }
}
