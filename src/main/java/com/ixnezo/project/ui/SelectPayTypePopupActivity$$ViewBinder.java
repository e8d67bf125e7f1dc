/*
 * Routes clicks on the payment choice dialog to SelectPayTypePopupActivity.onClick. The outer lay
 * view and the two option rows, dialog_recharge_ali_l and dialog_recharge_wx_l, each get a
 * debouncing listener. No activity fields are set. The three views are kept on a
 * SelectPayTypeUnbinder so unbind can remove their listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SelectPayTypePopupActivity$$ViewBinder<T extends SelectPayTypePopupActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SelectPayTypeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time, not at
    // click time.
    view = finder.findRequiredView(source, R.id.lay, "method 'onClick'");
    unbinder.layView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_recharge_ali_l, "method 'onClick'");
    unbinder.aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_recharge_wx_l, "method 'onClick'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SelectPayTypeUnbinder<T> createUnbinder(T target) {
    return new SelectPayTypeUnbinder<T>(target);
  }

  protected static class SelectPayTypeUnbinder<T extends SelectPayTypePopupActivity> implements Unbinder {
    private T target;

    View layView;
    View aliView;
    View wxView;

    protected SelectPayTypeUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target marks this unbinder as spent for the check above.
      target = null;
    }

    protected void unbindViews(T target) {
      layView.setOnClickListener(null);
      aliView.setOnClickListener(null);
      wxView.setOnClickListener(null);
    }
  }
}
