/*
 * Photo grid adapter with square cells sized from the screen width. A PhotoViewHolder binds each
 * cell and reports taps and remove presses through the two listeners stored here; when selectable
 * is set, photos that have a path get a remove button.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.view.View;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.IPhoto;
import com.zenrovio.advertsplayer.R;

public class PhotoAdapter extends BaseListAdapter<IPhoto> {

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, which holders apply until setColumns runs;
     * holders read these sizes only once, in initViews, so call setColumns before the grid creates
     * its views.
     */
    int itemWidth = -1, itemHeight = -1;

    public PhotoAdapter(Context context) {
        super(context);
    }

    boolean selectable;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setColumns(int columns, int spacing) {
        // E.g. a 1080-pixel-wide screen, spacing 30 and 3 columns give (1080 - 30) / 3 = 350
        // pixels per side; 0 columns throws ArithmeticException.
        this.itemWidth = (context.getResources().getDisplayMetrics().widthPixels - spacing) / columns;
        itemHeight = itemWidth;
    }

    public interface OnPhotoClickListener {
        public void onPhotoClick(IPhoto photo, int position);
    }

    public interface OnPhotoRemoveListener {
        public void onPhotoRemove(IPhoto photo, int position);
    }

    OnPhotoClickListener photoClickListener;
    OnPhotoRemoveListener photoRemoveListener;

    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setOnPhotoRemoveListener(OnPhotoRemoveListener photoRemoveListener) {
        this.photoRemoveListener = photoRemoveListener;
    }

    @Override
    protected ViewBinder2<IPhoto> createHolder() {
        return new PhotoViewHolder(this);
    }

    @Override
    protected View createItemView() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_photo_grid;
    }

}
