/*
 * Lists the user's saved goods in rows from item_my_collection, each showing photo, title, price
 * and creation date. Once attached, each row is a SwipeLayout that can be dragged from the right
 * to pull out a delete button. Clicks on that button go to itemClickListener with the item and the
 * button view.
 */
package com.zenrovio.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.shop.bean.MyCollectionListData;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListAdapter extends BaseItemAdapter<MyCollectionListData.InfoBean> {

    SwipeLayout currentSwipeLayout;

    List<SwipeLayout> swipeLayouts = new ArrayList<>();


    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        // attachToRoot is false because createItemHolder inserts the view into its own
        // FrameLayout.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection, parent, false);
    }

    @Override
    protected BaseViewHolder<MyCollectionListData.InfoBean> createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    class Holder extends BaseViewHolder<MyCollectionListData.InfoBean> {
        @BindView(R.id.swipe_layout)
        SwipeLayout mSwipeLayout;
        @BindView(R.id.iv_delete_btn)
        ImageView mIvDeleteBtn;
        @BindView(R.id.iv_collection_photo)
        ImageView mIvCollectionPhoto;
        @BindView(R.id.ftv_collection_name)
        FixedTextView mFtvCollectionName;
        @BindView(R.id.ftv_collection_price)
        FixedTextView mFtvCollectionPrice;
        @BindView(R.id.ftv_collection_date)
        FixedTextView mFtvCollectionDate;

        Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            super.initView(itemView);
            // Binding runs after super.initView, and must finish before onViewAttached or bind,
            // since both use the bound fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onViewAttached(View v) {
            super.onViewAttached(v);
            // PullOut makes the delete button slide in beside the surface instead of appearing
            // beneath it. DragEdge.Right attaches the button to the right edge, so the row is
            // swiped leftward to show it.
            mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, mIvDeleteBtn);
        }

        @Override
        public void bind(MyCollectionListData.InfoBean data, int pos) {
            bindActions(data);
            // The thumbnail path is relative. loadImage adds imageBaseUrl in front and shows the
            // placeholder until the image loads.
            loadImage(mIvCollectionPhoto, data.getThumImage());
            data.getPrice();
            mFtvCollectionName.setText(data.getTitle());
            mFtvCollectionPrice.setText(data.getPrice());
            mFtvCollectionDate.setText(data.getCreated_at());
        }

        private void bindActions(MyCollectionListData.InfoBean data) {
            // The listener receives the delete button as v, so a shared itemClickListener can tell
            // a delete apart from other clicks by that view.
            mIvDeleteBtn.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(data, v);
            });

            mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {
                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {

                }
            });
        }

    }
}
