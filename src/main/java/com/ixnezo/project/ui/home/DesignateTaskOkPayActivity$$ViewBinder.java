/*
 * Binds DesignateTaskOkPayActivity's list, amount labels, three payment checkboxes and the
 * other-options layout into its fields. It also attaches click listeners to the pay button and the
 * three payment rows. It returns an unbinder that nulls those fields and detaches the listeners.
 * bind has to run before unbind, since clearViews reads the clickable views that bind stores.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.NoScrollListView;
import com.zenrovio.advertsplayer.R;

public class DesignateTaskOkPayActivity$$ViewBinder<T extends DesignateTaskOkPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PayBindingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each lookup fails at bind time when the id is missing or the view has the wrong type, and
    // the quoted description names the field in the error.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'"), R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvPendingMoney = finder.castView(finder.findRequiredView(source, R.id.tvPendingMoney, "field 'tvPendingMoney'"), R.id.tvPendingMoney, "field 'tvPendingMoney'");
    target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
    target.cb_balance = finder.castView(finder.findRequiredView(source, R.id.cb_balance, "field 'cb_balance'"), R.id.cb_balance, "field 'cb_balance'");
    target.cb_zhifubao = finder.castView(finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cb_zhifubao'"), R.id.cb_zhifubao, "field 'cb_zhifubao'");
    target.cb_wechat = finder.castView(finder.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat'"), R.id.cb_wechat, "field 'cb_wechat'");
    // layoutOtherType is declared as a plain View, so it is stored straight from findRequiredView
    // with no cast.
    target.layoutOtherType = finder.findRequiredView(source, R.id.layoutOtherType, "field 'layoutOtherType'");
    // The four clickable views are not kept on the activity. The unbinder holds them only so
    // clearViews can remove their listeners later.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBinding.payButtonView = view;
    view.setOnClickListener(new DesignateTaskOkPayFirstClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layoutBalance, "method 'onClick'");
    viewBinding.balanceLayoutView = view;
    view.setOnClickListener(new DesignateTaskOkPaySecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layoutZhifubao, "method 'onClick'");
    viewBinding.zhifubaoLayoutView = view;
    view.setOnClickListener(new DesignateTaskOkPayThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layoutWechat, "method 'onClick'");
    viewBinding.wechatLayoutView = view;
    view.setOnClickListener(new DesignateTaskOkPayFourthClickListener(this,target));
    return viewBinding;
  }

  protected PayBindingUnbinder<T> createUnbinder(T target) {
    return new PayBindingUnbinder<>(target);
  }

  protected static class PayBindingUnbinder<T extends DesignateTaskOkPayActivity> implements Unbinder {
    private T target;

    View payButtonView;
    View balanceLayoutView;
    View zhifubaoLayoutView;
    View wechatLayoutView;

    protected PayBindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind throws instead
      // of running clearViews twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls all eight activity fields and detaches the four listeners. The view references inside
     * the unbinder itself stay set.
     */
    protected void clearViews(T target) {
      target.listView = null;
      target.tvTotalMoney = null;
      target.tvPendingMoney = null;
      target.tv_balance = null;
      target.cb_balance = null;
      target.cb_zhifubao = null;
      target.cb_wechat = null;
      target.layoutOtherType = null;
      payButtonView.setOnClickListener(null);
      balanceLayoutView.setOnClickListener(null);
      zhifubaoLayoutView.setOnClickListener(null);
      wechatLayoutView.setOnClickListener(null);
    }
  }
}
