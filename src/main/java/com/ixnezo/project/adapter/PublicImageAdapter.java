/*
 * Image grid adapter that works out square cell sizes and edge spacing once, at construction, for
 * PublicImageViewHolder to apply. The defaults are 3 columns and a spacing of 40, passed through
 * DimenUtils.dip2px.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.PublicImage;
import com.ixnezo.util.DimenUtils;
import com.zenrovio.advertsplayer.R;

public class PublicImageAdapter extends BaseListAdapter<PublicImage> {
    int spacing;
    int halfSpacing;
    int itemHeight;
    int itemWidth;
    int columns;

    public PublicImageAdapter(Context context) {
        this(context, 3);
    }

    public PublicImageAdapter(Context context, int columnsNum) {
        this(context, columnsNum, 40);
    }

    public PublicImageAdapter(Context context, int columnsNum, int spacingPx) {
        super(context);
        columns = columnsNum;
        spacing = DimenUtils.dip2px(context, spacingPx);
        halfSpacing = spacing / 2;
        calculateItemSize();
    }

    /**
     * The context is cast to Activity here, so the adapter must be created with one. E.g. a
     * 1080-pixel screen and 3 columns give 360 × 360 cells; spacing is padding inside the cell and
     * is not subtracted from the width.
     */
    private void calculateItemSize() {
        int width = DimenUtils.getScreenSize((Activity) context)[0];
        itemWidth = width / this.columns;
        itemHeight = itemWidth;
    }

    @Override
    protected ViewBinder2<PublicImage> createHolder() {
        return new PublicImageViewHolder(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.item_publictyimage_mycenter;
    }
}
