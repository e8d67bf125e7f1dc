/*
 * A long press on a photo page opens the save popup activity for that page.
 */
package com.zenrovio.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnezo.project.ui.SavePhotoPupuActivity;

class SavePhotoLongClickListener implements View.OnLongClickListener {

    final PhotoViewFragment.PhotoPagerAdapter owner;
    final int position;

    SavePhotoLongClickListener(PhotoViewFragment.PhotoPagerAdapter photoPagerAdapter, int position) {
        owner = photoPagerAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Records on the fragment which page was pressed before the popup is launched with request
        // code 1.
        owner.fragment.position = position;
        Intent intent = SavePhotoPupuActivity.createIntent(owner.fragment.getActivity());
        owner.fragment.startActivityForResult(intent, 1);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
