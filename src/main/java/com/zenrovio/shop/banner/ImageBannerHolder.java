/*
 * Base holder for the ConvenientBanner widget that shows one image per page and reports clicks.
 * The widget calls createView to make the page's ImageView and then UpdateUI to fill it, so
 * createView must run first. Subclasses only supply how an item becomes an image path.
 * BannerClickListener reads the listener field through package access.
 */
package com.zenrovio.shop.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrovio.advertsplayer.R;

public abstract class ImageBannerHolder<D> implements com.bigkoo.convenientbanner.holder.Holder<D> {
    String baseUrl;
    ItemClickListener<D> listener;
    private ImageView imageView;

    public ImageBannerHolder(String baseUrl, ItemClickListener<D> listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, D data) {
        Glide.with(context)
                .load(baseUrl + "/" + buildImageUrl(data))
                .placeholder(R.drawable.place_holder_shop_banner)
                .centerCrop()
                .into(imageView);
        // Each bind attaches a new click listener that captures this page's position and item.
        imageView.setOnClickListener(new BannerClickListener(this, context, position, data));
    }

    protected abstract String buildImageUrl(D d);

    public void setListener(ItemClickListener<D> listener) {
        this.listener = listener;
    }

    public interface ItemClickListener<D> {
        void onItemClick(Context context, int position, D data);
    }
}
