/*
 * Supplies one page of a ConvenientBanner. createView builds the page's ImageView, and UpdateUI
 * then loads a UserBanner photo into it and attaches a click listener. Clicks go to an optional
 * OnBannerClickListener, which can be given in the constructor or set later.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnezo.project.bean.UserBanner;
import com.zenrovio.advertsplayer.R;

/**
 * Description: banner enter holder
 */
@Deprecated
public class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<UserBanner> {

    private static final String TAG = "BannerHolder";

    OnBannerClickListener listener;

    /**
     * Created in createView, so createView must run before UpdateUI on the same holder.
     */
    private ImageView imageView;

    public BannerHolder() {

    }

    public BannerHolder(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.banner_placeholder);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final UserBanner data) {
        //数据绑定
        com.bumptech.glide.Glide.with(context).load(data.getPhotoPath())
                .placeholder(R.drawable.banner_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(imageView);

        // The listener reads this holder's listener field at click time, so a listener set after
        // binding still receives clicks.
        imageView.setOnClickListener(new BannerItemClickListener(this, context, position, data));
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a banner tap, given the page position and its data.
     */
    public interface OnBannerClickListener {
        /**
         * on banner clicked
         */
        void onBannerClick(Context context, int position, UserBanner data);
    }
}
