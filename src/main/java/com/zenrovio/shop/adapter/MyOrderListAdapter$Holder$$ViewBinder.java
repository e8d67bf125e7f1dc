/*
 * Fills the twelve view fields of MyOrderListAdapter.Holder from one order row and returns an
 * Unbinder that clears them. The fields cover the row root, the clickable area leading to order
 * details, the order photo, a TagFlowLayout for attachments and the action button. The rest are
 * text views for serial number, state, name, description, amount, price and date. Every lookup
 * goes through ButterKnife's Finder, which fails with the quoted field name when an id is absent
 * or the view has a different type.
 */
package com.zenrovio.shop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyOrderListAdapter$Holder$$ViewBinder<T extends MyOrderListAdapter.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
        target.mLlRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
        // The id rl_to_order_detailed is bound to the field mRl2OrderDetailed, so a search by id
        // and a search by field name need different strings.
        view = finder.findRequiredView(source, R.id.rl_to_order_detailed, "field 'mRl2OrderDetailed'");
        target.mRl2OrderDetailed = (RelativeLayout) finder.castView(view, R.id.rl_to_order_detailed, "field 'mRl2OrderDetailed'");
        view = finder.findRequiredView(source, R.id.ftv_order_serial_number, "field 'mFtvOrderSerialNumber'");
        target.mFtvOrderSerialNumber = (FixedTextView) finder.castView(view, R.id.ftv_order_serial_number, "field 'mFtvOrderSerialNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
        target.mTvOrderState = (TextView) finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
        view = finder.findRequiredView(source, R.id.iv_order_photo, "field 'mIvOrderPhoto'");
        target.mIvOrderPhoto = (ImageView) finder.castView(view, R.id.iv_order_photo, "field 'mIvOrderPhoto'");
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'mTvOrderName'");
        target.mTvOrderName = (TextView) finder.castView(view, R.id.tv_order_name, "field 'mTvOrderName'");
        view = finder.findRequiredView(source, R.id.ftv_order_desc, "field 'mFtvOrderDesc'");
        target.mFtvOrderDesc = (FixedTextView) finder.castView(view, R.id.ftv_order_desc, "field 'mFtvOrderDesc'");
        view = finder.findRequiredView(source, R.id.ftv_amount, "field 'mFtvAmount'");
        target.mFtvAmount = (FixedTextView) finder.castView(view, R.id.ftv_amount, "field 'mFtvAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
        target.mTvOrderPrice = (TextView) finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderDate'");
        target.mTvOrderDate = (TextView) finder.castView(view, R.id.tv_order_date, "field 'mTvOrderDate'");
        // Casting to TagFlowLayout fails if the layout declares a different view class at this id.
        view = finder.findRequiredView(source, R.id.flowing_appendix_container, "field 'mFlowingAppendixContainer'");
        target.mFlowingAppendixContainer = (TagFlowLayout) finder.castView(view, R.id.flowing_appendix_container, "field 'mFlowingAppendixContainer'");
        // The function button is bound every time, even though the holder hides it for most order
        // states.
        view = finder.findRequiredView(source, R.id.btn_function, "field 'mBtnFunction'");
        target.mBtnFunction = (Button) finder.castView(view, R.id.btn_function, "field 'mBtnFunction'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends MyOrderListAdapter.Holder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind may run only once. After the first call the null check turns any repeat into
            // an IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Every field set in bind is nulled here, so the holder keeps no views after unbinding.
         * Any field added to bind needs a matching line here.
         */
        protected void clearViews(T target) {
            target.mLlRootView = null;
            target.mRl2OrderDetailed = null;
            target.mFtvOrderSerialNumber = null;
            target.mTvOrderState = null;
            target.mIvOrderPhoto = null;
            target.mTvOrderName = null;
            target.mFtvOrderDesc = null;
            target.mFtvAmount = null;
            target.mTvOrderPrice = null;
            target.mTvOrderDate = null;
            target.mFlowingAppendixContainer = null;
            target.mBtnFunction = null;
        }
    }
}
