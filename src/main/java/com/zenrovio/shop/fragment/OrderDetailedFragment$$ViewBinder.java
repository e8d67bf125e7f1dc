/*
 * Connects an order-detail fragment to its layout. bind looks up each required view by id, casts
 * it into the matching field of the target, and hooks a click listener onto the order summary row.
 * The returned DetailedUnbinder holds the target and that row, so a later unbind can null the
 * fields and detach the listener. Each binding can be released once.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class OrderDetailedFragment$$ViewBinder<T extends OrderDetailedFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup so the summary row can be stored on it as soon as
        // it is found. createUnbinder is the hook a subclass can override to supply its own
        // unbinder.
        DetailedUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from source, putting the quoted
        // description in the message. castView throws when the view is not of the field's type. A
        // layout lacking any of these ids therefore fails here, not later when the field is used.
        target.mLlRootView = finder.castView(finder.findRequiredView(source, R.id.ll_root_view,
                "field 'mLlRootView'"), R.id.ll_root_view, "field 'mLlRootView'");
        target.mFtvOrderSerialNumber = finder.castView(finder.findRequiredView(source, R.id.ftv_order_serial_number,
                "field 'mFtvOrderSerialNumber'"), R.id.ftv_order_serial_number, "field 'mFtvOrderSerialNumber'");
        target.mTvOrderState = finder.castView(finder.findRequiredView(source, R.id.tv_order_state,
                "field 'mTvOrderState'"), R.id.tv_order_state, "field 'mTvOrderState'");
        target.mIvOrderPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_order_photo,
                "field 'mIvOrderPhoto'"), R.id.iv_order_photo, "field 'mIvOrderPhoto'");
        target.mTvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name,
                "field 'mTvOrderName'"), R.id.tv_order_name, "field 'mTvOrderName'");
        target.mTvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount,
                "field 'mTvAmount'"), R.id.tv_amount, "field 'mTvAmount'");
        target.mTvOrderPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_price,
                "field 'mTvOrderPrice'"), R.id.tv_order_price, "field 'mTvOrderPrice'");
        target.mTvOrderDate = finder.castView(finder.findRequiredView(source, R.id.tv_order_date,
                "field 'mTvOrderDate'"), R.id.tv_order_date, "field 'mTvOrderDate'");
        target.mFtvPayWay = finder.castView(finder.findRequiredView(source, R.id.ftv_pay_way,
                "field 'mFtvPayWay'"), R.id.ftv_pay_way, "field 'mFtvPayWay'");
        target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark,
                "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
        // The row is kept uncast because only its click listener is needed. Storing it on the
        // unbinder lets clearFields remove that listener later.
        unbinder.summaryView = finder.findRequiredView(source, R.id.rl_order_summary, "method 'onClick'");
        unbinder.summaryView.setOnClickListener(new DebouncedClickListener(this, target));
        return unbinder;
    }

    protected DetailedUnbinder<T> createUnbinder(T target) {
        return new DetailedUnbinder<>(target);
    }

    protected static class DetailedUnbinder<T extends OrderDetailedFragment> implements Unbinder {
        private T fragment;
        View summaryView;

        protected DetailedUnbinder(T target) {
            this.fragment = target;
        }

        @Override
        public final void unbind() {
            // A second call finds fragment already null and throws, so each binding can be
            // released only once.
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(fragment);
            fragment = null;
        }

        /**
         * The ten view fields are nulled through the fragment passed in. The listener is removed
         * through the stored summaryView, which bind sets, so this assumes bind completed.
         */
        protected void clearFields(T fragment) {
            fragment.mLlRootView = null;
            fragment.mFtvOrderSerialNumber = null;
            fragment.mTvOrderState = null;
            fragment.mIvOrderPhoto = null;
            fragment.mTvOrderName = null;
            fragment.mTvAmount = null;
            fragment.mTvOrderPrice = null;
            fragment.mTvOrderDate = null;
            fragment.mFtvPayWay = null;
            fragment.mEtRemark = null;
            summaryView.setOnClickListener(null);
        }
    }
}
