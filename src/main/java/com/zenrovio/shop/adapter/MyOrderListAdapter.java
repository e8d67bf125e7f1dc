/*
 * Renders the user's orders. Each row from item_my_order shows order number, state text, product
 * title, description, amount, paid price, date, product image and a flowing strip of attachment
 * thumbnails. The state code picks one action button: labelled for payment on "0", for review on
 * "3", and hidden otherwise. Clicks on the detail area and on that button both reach
 * itemClickListener with the order and the clicked view, so the listener must tell them apart by
 * view.
 */
package com.zenrovio.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.shop.bean.MyOrderListData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyOrderListAdapter extends BaseItemAdapter<MyOrderListData.InfoBean> {


    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return createOrderHolder(itemView);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, Context context, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
    }

    protected Holder createOrderHolder(View itemView) {
        return new Holder(itemView);
    }

    class Holder extends BaseViewHolder<MyOrderListData.InfoBean> {
        @BindView(R.id.ll_root_view)
        LinearLayout mLlRootView;
        @BindView(R.id.rl_to_order_detailed)
        RelativeLayout mRl2OrderDetailed;
        @BindView(R.id.ftv_order_serial_number)
        FixedTextView mFtvOrderSerialNumber;
        @BindView(R.id.tv_order_state)
        TextView mTvOrderState;
        @BindView(R.id.iv_order_photo)
        ImageView mIvOrderPhoto;
        @BindView(R.id.tv_order_name)
        TextView mTvOrderName;
        @BindView(R.id.ftv_order_desc)
        FixedTextView mFtvOrderDesc;
        @BindView(R.id.ftv_amount)
        FixedTextView mFtvAmount;
        @BindView(R.id.tv_order_price)
        TextView mTvOrderPrice;
        @BindView(R.id.tv_order_date)
        TextView mTvOrderDate;
        @BindView(R.id.flowing_appendix_container)
        TagFlowLayout mFlowingAppendixContainer;
        @BindView(R.id.btn_function)
        Button mBtnFunction;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Binds the @BindView fields on the row; everything in bind depends on them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(MyOrderListData.InfoBean data, int pos) {
            mFtvOrderSerialNumber.setText(data.getOrderNumber());
            mTvOrderState.setText(data.getStateText());
            mTvOrderName.setText(data.getProductTitle());
            mFtvOrderDesc.setText(data.getDes());
            mTvOrderPrice.setText(data.getPayPrice());
            mTvOrderDate.setText(data.getCreatedAt());
            mFtvAmount.setText(data.getCount());
            // The image path is relative, and loadImage resolves it against imageBaseUrl.
            loadImage(mIvOrderPhoto,data.getImage());

            //点击进入订单详情
            mRl2OrderDetailed.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(data, v);
            });

            //附件图片列表
            mFlowingAppendixContainer.setAdapter(new TagAdapter<MyOrderListData.InfoBean.FilesBean>(data.getFiles()) {
                @Override
                public View getView(FlowLayout parent, int position, MyOrderListData.InfoBean.FilesBean filesBean) {
                    // Each attachment gets its own inflated view with attachToRoot false, because
                    // TagFlowLayout adds the returned view itself. Its thumbnail loads through the
                    // same base URL.
                    View appendixItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_appendix, parent,false);
                    ImageView appendix = (ImageView) appendixItemView.findViewById(R.id.iv_appendix);
                    loadImage(appendix,filesBean.getThumImage());
                    return appendixItemView;
                }
            });


            //支付/评价按钮view
            String state = data.getState();
            // getState() must not return null, because equals is called on it. For example, state
            // "3" passes the outer test, fails the inner one and gets the review label; state "1"
            // goes straight to the else branch.
            if (state.equals("0")||state.equals("3")){
                if (state.equals("0")) {
                    //待付款
                    mBtnFunction.setText("付款");

                } else {
                    //待评价
                    mBtnFunction.setText("评价");
                }
                mBtnFunction.setVisibility(View.VISIBLE);
                mBtnFunction.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(data, v);
                });
            }else {
                // Hiding is needed because holders are reused. Without it, a row that earlier
                // showed the button for state "0" or "3" would keep it visible.
                mBtnFunction.setVisibility(View.GONE);
            }




        }

    }
}
