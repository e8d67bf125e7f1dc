/*
 * Shows goods as image cards. Rows from item_goods are bound to a GoodsListData.InfoBean: title,
 * price, a thumbnail sized from the item's own thumbnail dimensions, and a click on the root that
 * reports the item.
 */
package com.zenrovio.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.shop.bean.GoodsListData;

public class GoodsListAdapter extends BaseItemAdapter<GoodsListData.InfoBean> {


    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
    }

    @Override
    protected BaseViewHolder<GoodsListData.InfoBean> createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    class Holder extends BaseViewHolder<GoodsListData.InfoBean> {
        @BindView(R.id.iv_goods_photo)
        ImageView mIvGoodsPhoto;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.ftv_goods_price)
        FixedTextView mFtvGoodsPrice;
        @BindView(R.id.ll_root_view)
        LinearLayout mLlRootView;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(GoodsListData.InfoBean data, int pos) {
            mTvGoodsName.setText(data.getTitle());
            mFtvGoodsPrice.setText(data.getPrice());
            // The cast requires ll_root_view's parent to be a FrameLayout. layoutItem then takes
            // this view's horizontal margins off itemWidth before scaling the photo to the
            // thumbnail's width and height.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlRootView.getLayoutParams();
            layoutItem(layoutParams, mIvGoodsPhoto, data.getThumSizeWidth(), data.getThumSizeHeight());
            // The image is loaded directly instead of through loadImage, so no placeholder shows
            // while the thumbnail arrives. The URL is still imageBaseUrl followed by the relative
            // path.
            Glide.with(mIvGoodsPhoto.getContext())
                    .load(imageBaseUrl + data.getThumImage())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvGoodsPhoto);

            // Set on every bind, so a reused holder reports the item it currently shows.
            // itemClickListener is checked when the click happens, so it may be assigned after
            // binding.
            mLlRootView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(data, v);
            });
        }
    }
}
