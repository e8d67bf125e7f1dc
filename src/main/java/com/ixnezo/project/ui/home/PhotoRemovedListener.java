/*
 * Removes the tapped photo from the grid, then adds a placeholder back if the grid's last item is
 * now a real photo.
 */
package com.ixnezo.project.ui.home;

import android.text.TextUtils;

import com.ixnezo.project.adapter.PhotoAdapter;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.bean.Photo;
import com.zenrovio.advertsplayer.R;

class PhotoRemovedListener implements PhotoAdapter.OnPhotoRemoveListener {
    final AddTask2Activity host;


    @Override
    public void onPhotoRemove(IPhoto photo, int i) {
        host.photoAdapter.removeItem(i);
        int count = host.photoAdapter.getCount();
        // put the "add picture" placeholder back when the last item is a real photo
        if (count > 0 && !TextUtils.isEmpty(host.photoAdapter.getItem(count - 1).getPhotoPath())) {
            host.photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
        }
    }

    PhotoRemovedListener(AddTask2Activity host) {
        this.host = host;
    }
}
