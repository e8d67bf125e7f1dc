/*
 * Binds TaskOkPayActivity's views with ButterKnife. bind looks up each required id in source,
 * casts the display views and checkboxes into the target's fields, and attaches click listeners to
 * the pay button and the three payment-method rows. Those four clickable views have no target
 * fields; they are only kept in a PayUnbinder. Its unbind removes their listeners and nulls the
 * target's view fields. unbind may be called once; a second call throws, because the unbinder's
 * target is already null.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class TaskOkPayActivity$$ViewBinder<T extends TaskOkPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so that each clickable view can be stored in it as soon as it is
    // found.
    PayUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the given description, when the id is missing from the layout;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvTaskTheme, "field 'tvTaskTheme'");
    target.tvTaskTheme = finder.castView(view, R.id.tvTaskTheme, "field 'tvTaskTheme'");
    view = finder.findRequiredView(source, R.id.tvTaskPeopleNum, "field 'tvTaskPeopleNum'");
    target.tvTaskPeopleNum = finder.castView(view, R.id.tvTaskPeopleNum, "field 'tvTaskPeopleNum'");
    view = finder.findRequiredView(source, R.id.tvTaskApplyPeopleNum, "field 'tvTaskApplyPeopleNum'");
    target.tvTaskApplyPeopleNum = finder.castView(view, R.id.tvTaskApplyPeopleNum, "field 'tvTaskApplyPeopleNum'");
    view = finder.findRequiredView(source, R.id.tvTaskReward, "field 'tvTaskReward'");
    target.tvTaskReward = finder.castView(view, R.id.tvTaskReward, "field 'tvTaskReward'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvPrePayMoney, "field 'tvPrePayMoney'");
    target.tvPrePayMoney = finder.castView(view, R.id.tvPrePayMoney, "field 'tvPrePayMoney'");
    view = finder.findRequiredView(source, R.id.tvPendingMoney, "field 'tvPendingMoney'");
    target.tvPendingMoney = finder.castView(view, R.id.tvPendingMoney, "field 'tvPendingMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.cb_balance, "field 'cb_balance'");
    target.cb_balance = finder.castView(view, R.id.cb_balance, "field 'cb_balance'");
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cb_zhifubao'");
    target.cb_zhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cb_zhifubao'");
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat'");
    target.cb_wechat = finder.castView(view, R.id.cb_wechat, "field 'cb_wechat'");
    // layoutOtherType is a plain View field, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.layoutOtherType, "field 'layoutOtherType'");
    target.layoutOtherType = view;
    // btn_pay and the layout rows are only click targets. Each view is kept in the unbinder so
    // that releaseFields can detach its listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    unbinder.payButtonView = view;
    view.setOnClickListener(new TaskOkPayButtonListener1(this,target));
    view = finder.findRequiredView(source, R.id.layoutBalance, "method 'onClick'");
    unbinder.balanceLayoutView = view;
    view.setOnClickListener(new TaskOkPayButtonListener2(this,target));
    view = finder.findRequiredView(source, R.id.layoutZhifubao, "method 'onClick'");
    unbinder.zhifubaoLayoutView = view;
    view.setOnClickListener(new TaskOkPayButtonListener3(this,target));
    view = finder.findRequiredView(source, R.id.layoutWechat, "method 'onClick'");
    unbinder.wechatLayoutView = view;
    view.setOnClickListener(new TaskOkPayButtonListener4(this,target));
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own PayUnbinder subclass.
   */
  protected PayUnbinder<T> createUnbinder(T target) {
    return new PayUnbinder<T>(target);
  }

  protected static class PayUnbinder<T extends TaskOkPayActivity> implements Unbinder {
    private T target;

    View payButtonView;

    View balanceLayoutView;

    View zhifubaoLayoutView;

    View wechatLayoutView;

    protected PayUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.tvTaskTheme = null;
      target.tvTaskPeopleNum = null;
      target.tvTaskApplyPeopleNum = null;
      target.tvTaskReward = null;
      target.tvTotalMoney = null;
      target.tvPrePayMoney = null;
      target.tvPendingMoney = null;
      target.tv_balance = null;
      target.cb_balance = null;
      target.cb_zhifubao = null;
      target.cb_wechat = null;
      target.layoutOtherType = null;
      // Clears the four listeners set in bind. The checkboxes got no listener here, so only their
      // fields are nulled.
      payButtonView.setOnClickListener(null);
      balanceLayoutView.setOnClickListener(null);
      zhifubaoLayoutView.setOnClickListener(null);
      wechatLayoutView.setOnClickListener(null);
    }
  }
}
