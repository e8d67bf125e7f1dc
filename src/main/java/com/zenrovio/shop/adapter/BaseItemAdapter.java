/*
 * Supplies the shared row plumbing for the shop list adapters. Each row view a subclass inflates
 * is wrapped in a fresh FrameLayout before the subclass builds its holder, so every holder's root
 * is that frame. Subclasses then call layoutItem to size views against itemWidth, and loadImage to
 * fetch pictures from imageBaseUrl plus a relative path. Both setters must be called before rows
 * bind, because the helpers read these fields at bind time.
 */
package com.zenrovio.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import com.zenrovio.blibrary_wos.util.view.AutoUtils;

public abstract class BaseItemAdapter<T> extends HeaderFooterAdapter<T> {
    /**
     * Prefix joined to each relative path by plain string concatenation with no separator added,
     * so it must end the way the paths expect.
     */
    protected String imageBaseUrl;
    /**
     * Full width in pixels given to one item; it stays 0 until setItemWidth is called.
     */
    protected int itemWidth;

    @Override
    protected com.zenrovio.blibrary_wos.holder.BaseViewHolder<T> createItemHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        createItemView(inflater, context, parent);
        // The inflated row goes inside a new FrameLayout, which becomes the holder's root.
        // BaseViewHolder casts its itemView to FrameLayout and depends on this wrapping.
        View itemView = createItemView(inflater, context, parent);
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.addView(itemView);
        return createViewHolder(frameLayout);
    }

    protected abstract BaseViewHolder<T> createViewHolder(View itemView);

    protected abstract View createItemView(LayoutInflater inflater, Context context, ViewGroup parent);

    /**
     * 布局item,按照itemWidth等比例缩放
     *
     * @param layoutParams 默认为FrameLayout.LayoutParams
     * @param itemView     item的视图
     * @param width        目标item的width
     * @param height       目标item的height
     */
    protected void layoutItem(FrameLayout.LayoutParams layoutParams, View itemView, int width, int height) {
        // The row's own left and right margins are subtracted first. For example, itemWidth 360
        // with margins of 8 and 8 leaves 344 as the width to scale into.
        AutoUtils.scaleByWidth(itemView, itemWidth - layoutParams.leftMargin - layoutParams.rightMargin, width, height);
    }

    /**
     * 根据imageBaseUrl,图片相对路径加载图片
     *
     * @param imageView 目标ImageView
     * @param path      图片相对路径
     */
    protected void loadImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(imageBaseUrl + path)
                .centerCrop()
                .placeholder(R.drawable.placeholder_car)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 设置图片分组,若格式为 imageBaseUrl+path , 则需调用此方法
     */
    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * 设置item规定宽度 ,用以等倍缩放item
     */
    public void setItemWidth(int cWidth) {
        this.itemWidth = cWidth;
    }

    public static abstract class BaseViewHolder<T> extends com.zenrovio.blibrary_wos.holder.BaseViewHolder<T> {
        protected FrameLayout container;

        public BaseViewHolder(View itemView) {
            super(itemView);
            container = ((FrameLayout) itemView);
        }
    }
}
