package com.zenrovio.blibrary_wos.multiviewpager.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that keeps a strip of the previous and next pages in view beside the current one.
 */
public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        this(context, null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOffscreenPageLimit(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each neighbour shows an eighth of the width, with a small gap between pages.
        int side = w / 8;
        setPadding(side, 0, side, 0);
        setPageMargin(side / 4);
    }
}
