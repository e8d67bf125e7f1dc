/*
 * Binds an order-payment fragment to its layout. bind looks up each required view by id and casts
 * it into the target's field. It attaches check listeners to the Alipay and WeChat radio buttons
 * and the balance switch, and a click listener to the pay button. Those four views are also kept
 * on the PayUnbinder, whose clearFields nulls each field and removes their listeners. unbind
 * releases a binding once; a second call throws IllegalStateException.
 */
package com.zenrovio.shop.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class OrderPayFragment$$ViewBinder<T extends OrderPayFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup because the views that carry listeners are stored on it as
        // they are found.
        PayUnbinder<T> unbinder = createUnbinder(target);
        // Each required lookup throws with the quoted description when the id is missing. castView
        // throws when the view is not of the field's type, so a layout without one of these ids
        // fails during binding.
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view_root,
                "field 'mScrollView'"), R.id.scroll_view_root, "field 'mScrollView'");
        target.mFtvGoodsName = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_name,
                "field 'mFtvGoodsName'"), R.id.ftv_goods_name, "field 'mFtvGoodsName'");
        target.mFtvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_price,
                "field 'mFtvGoodsPrice'"), R.id.ftv_goods_price, "field 'mFtvGoodsPrice'");
        target.mTvGoodsCount = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count,
                "field 'mTvGoodsCount'"), R.id.tv_goods_count, "field 'mTvGoodsCount'");
        target.mFtvGoodsAggregate = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_aggregate,
                "field 'mFtvGoodsAggregate'"), R.id.ftv_goods_aggregate, "field 'mFtvGoodsAggregate'");
        target.mEtRemarks = finder.castView(finder.findRequiredView(source, R.id.et_remarks,
                "field 'mEtRemarks'"), R.id.et_remarks, "field 'mEtRemarks'");
        target.mFtvPayPriceBalance = finder.castView(finder.findRequiredView(source, R.id.ftv_pay_price_balance,
                "field 'mFtvPayPriceBalance'"), R.id.ftv_pay_price_balance, "field 'mFtvPayPriceBalance'");
        // One lookup serves both the field and the handler, which is why the description names
        // both. The raw view is kept on the unbinder, then cast into the field, and the listener
        // is attached after the field is set.
        unbinder.alipayView = finder.findRequiredView(source, R.id.rb_pay_alipay,
                "field 'mRbPayAlipay' and method 'onCheckedChanged'");
        target.mRbPayAlipay = finder.castView(unbinder.alipayView, R.id.rb_pay_alipay, "field 'mRbPayAlipay'");
        ((CompoundButton) unbinder.alipayView).setOnCheckedChangeListener(new OrderPayCheckedListener(this, target));
        unbinder.wechatView = finder.findRequiredView(source, R.id.rb_pay_wechat,
                "field 'mRbPayWechat' and method 'onCheckedChanged'");
        target.mRbPayWechat = finder.castView(unbinder.wechatView, R.id.rb_pay_wechat, "field 'mRbPayWechat'");
        ((CompoundButton) unbinder.wechatView).setOnCheckedChangeListener(new OrderPayCheckedListenerAlt(this, target));
        // The balance switch follows the same pattern as the radio buttons. Each of the three gets
        // its own listener instance, built from this binder and the target.
        unbinder.balanceView = finder.findRequiredView(source, R.id.switch_pay_balance,
                "field 'mSwitchPayBalance' and method 'onCheckedChanged'");
        target.mSwitchPayBalance = finder.castView(unbinder.balanceView, R.id.switch_pay_balance, "field 'mSwitchPayBalance'");
        ((CompoundButton) unbinder.balanceView).setOnCheckedChangeListener(new OrderPayCheckedListenerSecond(this, target));
        unbinder.payButtonView = finder.findRequiredView(source, R.id.btn_pay_immediately,
                "field 'mBtnPayImmediately' and method 'onClick'");
        target.mBtnPayImmediately = finder.castView(unbinder.payButtonView, R.id.btn_pay_immediately, "field 'mBtnPayImmediately'");
        unbinder.payButtonView.setOnClickListener(new OrderPayDebouncedClickListener(this, target));
        // The radio group holding the other payment options gets no listener, so no view for it is
        // kept on the unbinder.
        target.mContainerOtherPay = finder.castView(finder.findRequiredView(source, R.id.container_other_pay,
                "field 'mContainerOtherPay'"), R.id.container_other_pay, "field 'mContainerOtherPay'");
        return unbinder;
    }

    protected PayUnbinder<T> createUnbinder(T target) {
        return new PayUnbinder<>(target);
    }

    protected static class PayUnbinder<T extends OrderPayFragment> implements Unbinder {
        private T fragment;
        View alipayView;
        View wechatView;
        View balanceView;
        View payButtonView;

        protected PayUnbinder(T target) {
            this.fragment = target;
        }

        @Override
        public final void unbind() {
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(fragment);
            fragment = null;
        }

        /**
         * Listeners are removed through the views stored on this unbinder rather than through the
         * fragment's fields, so removal does not depend on the order in which the fields are
         * nulled. Those views are set in bind, so this assumes bind completed.
         */
        protected void clearFields(T fragment) {
            fragment.mScrollView = null;
            fragment.mFtvGoodsName = null;
            fragment.mFtvGoodsPrice = null;
            fragment.mTvGoodsCount = null;
            fragment.mFtvGoodsAggregate = null;
            fragment.mEtRemarks = null;
            fragment.mFtvPayPriceBalance = null;
            ((CompoundButton) alipayView).setOnCheckedChangeListener(null);
            fragment.mRbPayAlipay = null;
            ((CompoundButton) wechatView).setOnCheckedChangeListener(null);
            fragment.mRbPayWechat = null;
            ((CompoundButton) balanceView).setOnCheckedChangeListener(null);
            fragment.mSwitchPayBalance = null;
            payButtonView.setOnClickListener(null);
            fragment.mBtnPayImmediately = null;
            fragment.mContainerOtherPay = null;
        }
    }
}
