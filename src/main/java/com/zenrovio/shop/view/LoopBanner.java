package com.zenrovio.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that turns its pages by itself, as tall as its width times the size ratio.
 */
public class LoopBanner extends ConvenientBanner {
    private static final long LOOP_INTERVAL = 3000;
    private float sizeRatio = 0.5f;

    public LoopBanner(Context context) {
        this(context, null);
    }

    public LoopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeRatio(float sizeRatio) {
        this.sizeRatio = sizeRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * sizeRatio), MeasureSpec.EXACTLY));
    }

    /** Shows one page per item; null shows none. */
    public ConvenientBanner setData(List data, CBViewHolderCreator creator) {
        return setPages(creator, data == null ? new ArrayList() : data);
    }

    /** Shows one page per image path. */
    public ConvenientBanner setImages(List<String> images, CBViewHolderCreator creator) {
        return setData(images, creator);
    }

    public void startLoop() {
        startTurning(LOOP_INTERVAL);
    }

    public void stopLoop() {
        stopTurning();
    }
}
