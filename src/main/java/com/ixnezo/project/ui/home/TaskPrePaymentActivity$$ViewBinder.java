/*
 * Binds TaskPrePaymentActivity's annotated fields to views in its layout and attaches a click
 * listener to the pay button and to each of the three payment rows, returning an Unbinder that
 * later undoes both. bind must run before the activity uses those fields; unbind nulls them and
 * detaches the listeners, and a second unbind throws.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class TaskPrePaymentActivity$$ViewBinder<T extends TaskPrePaymentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the click views can be stored on it for later
        // detachment.
        BindingUnbinder<T> binding = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView checks the view against the field's declared type.
        target.tvTaskTheme = finder.castView(finder.findRequiredView(source, R.id.tvTaskTheme, "field 'tvTaskTheme'"), R.id.tvTaskTheme, "field 'tvTaskTheme'");
        target.tvTaskPeopleNum = finder.castView(finder.findRequiredView(source, R.id.tvTaskPeopleNum, "field 'tvTaskPeopleNum'"), R.id.tvTaskPeopleNum, "field 'tvTaskPeopleNum'");
        target.tvUnitPrice = finder.castView(finder.findRequiredView(source, R.id.tvUnitPrice, "field 'tvUnitPrice'"), R.id.tvUnitPrice, "field 'tvUnitPrice'");
        target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'"), R.id.tvTotalMoney, "field 'tvTotalMoney'");
        target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
        target.cb_balance = finder.castView(finder.findRequiredView(source, R.id.cb_balance, "field 'cb_balance'"), R.id.cb_balance, "field 'cb_balance'");
        target.cb_zhifubao = finder.castView(finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cb_zhifubao'"), R.id.cb_zhifubao, "field 'cb_zhifubao'");
        target.cb_wechat = finder.castView(finder.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat'"), R.id.cb_wechat, "field 'cb_wechat'");
        // layoutOtherType is a plain View field, so it needs no cast.
        target.layoutOtherType = finder.findRequiredView(source, R.id.layoutOtherType, "field 'layoutOtherType'");
        // Click views are kept on the binding rather than the activity because only the unbinder
        // needs them again.
        binding.btnPay = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        binding.btnPay.setOnClickListener(new TaskPrePaymentButtonListener1(this, target));
        binding.layoutBalance = finder.findRequiredView(source, R.id.layoutBalance, "method 'onClick'");
        binding.layoutBalance.setOnClickListener(new TaskPrePaymentButtonListener2(this, target));
        binding.layoutZhifubao = finder.findRequiredView(source, R.id.layoutZhifubao, "method 'onClick'");
        binding.layoutZhifubao.setOnClickListener(new TaskPrePaymentButtonListener3(this, target));
        binding.layoutWechat = finder.findRequiredView(source, R.id.layoutWechat, "method 'onClick'");
        binding.layoutWechat.setOnClickListener(new TaskPrePaymentButtonListener4(this, target));
        return binding;
    }

    /**
     * Subclasses can override this hook to return an unbinder that clears extra bindings.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    protected static class BindingUnbinder<T extends TaskPrePaymentActivity>
            implements Unbinder {
        /**
         * Set to null after unbinding, which marks this binding as spent.
         */
        private T target;

        View btnPay;

        View layoutBalance;

        View layoutZhifubao;

        View layoutWechat;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means this unbinder was already used, so a second call throws instead of
         * clearing twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        /**
         * Detaching the listeners stops the views from holding the activity through them; the view
         * fields stored on this object are not cleared.
         */
        protected void clearBindings(T target) {
            target.tvTaskTheme = null;
            target.tvTaskPeopleNum = null;
            target.tvUnitPrice = null;
            target.tvTotalMoney = null;
            target.tv_balance = null;
            target.cb_balance = null;
            target.cb_zhifubao = null;
            target.cb_wechat = null;
            target.layoutOtherType = null;
            btnPay.setOnClickListener(null);
            layoutBalance.setOnClickListener(null);
            layoutZhifubao.setOnClickListener(null);
            layoutWechat.setOnClickListener(null);
        }
    }
}
