/*
 * Binds the share dialog's layout to a ShareDialogActivity and returns an Unbinder that undoes the
 * binding. bind looks up each view by id in the source, casts it into the matching activity field,
 * and records it on the unbinder. Clickable views each get their own listener instance built from
 * this binder and the target. The unbinder later clears those listeners through its stored
 * references and nulls the activity fields. It can be used only once: a second unbind throws.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.ButtonTouch;
import com.zenrovio.advertsplayer.R;

public class ShareDialogActivity$$ViewBinder<T extends ShareDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found, because releaseViews depends on these references.
    ShareDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_share_wx_circle, "field 'mBtnShareWxCircle' and method 'onClick'");
    target.mBtnShareWxCircle = finder.castView(view, R.id.btn_share_wx_circle, "field 'mBtnShareWxCircle'");
    unbinder.wxCircleView = view;
    view.setOnClickListener(new ShareDialogClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_wx, "field 'mBtnShareWx' and method 'onClick'");
    target.mBtnShareWx = finder.castView(view, R.id.btn_share_wx, "field 'mBtnShareWx'");
    unbinder.wxView = view;
    view.setOnClickListener(new ShareDialogClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_qq, "field 'mBtnShareQq' and method 'onClick'");
    target.mBtnShareQq = finder.castView(view, R.id.btn_share_qq, "field 'mBtnShareQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new ShareDialogClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_zone, "field 'mBtnShareZone' and method 'onClick'");
    target.mBtnShareZone = finder.castView(view, R.id.btn_share_zone, "field 'mBtnShareZone'");
    unbinder.zoneView = view;
    view.setOnClickListener(new ShareDialogClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'mBtnShareWeibo' and method 'onClick'");
    target.mBtnShareWeibo = finder.castView(view, R.id.btn_share_weibo, "field 'mBtnShareWeibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new ShareDialogClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_cancel, "field 'mBtnShareCancel' and method 'onClick'");
    target.mBtnShareCancel = finder.castView(view, R.id.btn_share_cancel, "field 'mBtnShareCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new ShareDialogClickListener6(this, target));
    // mShareLinear only gets its field set and no listener, so the unbinder keeps no view
    // reference for it.
    target.mShareLinear = finder.castView(finder.findRequiredView(source, R.id.share_linear, "field 'mShareLinear'"), R.id.share_linear, "field 'mShareLinear'");
    // The pop layout id comes from a different R class than the buttons, matching the @BindView on
    // the activity field.
    view = finder.findRequiredView(source, com.example.youkedemo.R.id.pop_layout, "field 'mPopLayout' and method 'onClick'");
    target.mPopLayout = finder.castView(view, com.example.youkedemo.R.id.pop_layout, "field 'mPopLayout'");
    unbinder.popLayoutView = view;
    view.setOnClickListener(new ShareDialogClickListener7(this, target));
    return unbinder;
  }

  /**
   * The unbinder is created in a protected method so a subclass of this binder can supply its own
   * unbinder type.
   */
  protected ShareDialogUnbinder<T> createUnbinder(T target) {
    return new ShareDialogUnbinder<>(target);
  }

  protected static class ShareDialogUnbinder<T extends ShareDialogActivity> implements Unbinder {
    private T target;

    View wxCircleView;

    View wxView;

    View qqView;

    View zoneView;

    View weiboView;

    View cancelView;

    View popLayoutView;

    protected ShareDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a repeated unbind is reported instead of
      // running the null-outs again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are cleared through the unbinder's own view references, so nulling the target's
     * fields in the same pass does not affect which views get cleared.
     */
    protected void releaseViews(T target) {
      wxCircleView.setOnClickListener(null);
      target.mBtnShareWxCircle = null;
      wxView.setOnClickListener(null);
      target.mBtnShareWx = null;
      qqView.setOnClickListener(null);
      target.mBtnShareQq = null;
      zoneView.setOnClickListener(null);
      target.mBtnShareZone = null;
      weiboView.setOnClickListener(null);
      target.mBtnShareWeibo = null;
      cancelView.setOnClickListener(null);
      target.mBtnShareCancel = null;
      target.mShareLinear = null;
      popLayoutView.setOnClickListener(null);
      target.mPopLayout = null;
    }
  }
}
