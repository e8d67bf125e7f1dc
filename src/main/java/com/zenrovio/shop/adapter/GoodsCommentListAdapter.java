/*
 * Shows a list of goods comments. Each row is inflated from item_goods_comment, and its Holder
 * fills the user name, comment text and user portrait from a GoodsCommentListData.InfoBean.
 */
package com.zenrovio.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.bean.GoodsCommentListData;

public class GoodsCommentListAdapter extends BaseItemAdapter<GoodsCommentListData.InfoBean> {

    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, so createItemHolder can add the view to its own
        // FrameLayout wrapper.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_comment, parent, false);
    }

    @Override
    protected BaseViewHolder<GoodsCommentListData.InfoBean> createViewHolder(View itemView) {
        return new Holder(itemView);
    }


    class Holder extends BaseViewHolder<GoodsCommentListData.InfoBean> {
        @BindView(R.id.iv_user_portrait)
        ImageView mIvUserPortrait;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;


        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            super.initView(itemView);
            // Fills the @BindView fields. bind reads these fields, so this must run before any row
            // is bound.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(GoodsCommentListData.InfoBean data, int pos) {
            mTvUserName.setText(data.getUsername());
            mTvCommentContent.setText(data.getDes());
            // The portrait path is relative, and loadImage resolves it against imageBaseUrl.
            loadImage(mIvUserPortrait,data.getUserimage());
        }
    }
}
