/*
 * Binds the MyWalletActivity header. bind finds each required view in source, casts it into the
 * activity's field and attaches listeners to the withdraw button and the show-all row.
 * WalletBindings keeps those two raw views, so that unbind can detach their listeners and null
 * every field bind set. unbind is valid only after bind, and only once.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each click view can be recorded on it as soon as it is found.
    WalletBindings<T> unbinder = createUnbinder(target);
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'"), R.id.tvBalance, "field 'tvBalance'");
    target.tvFreeze = finder.castView(finder.findRequiredView(source, R.id.tvFreeze, "field 'tvFreeze'"), R.id.tvFreeze, "field 'tvFreeze'");
    target.tvWithdraw = finder.castView(finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw'"), R.id.tvWithdraw, "field 'tvWithdraw'");
    // view is reused for each view that also gets a listener, because the bindings object needs
    // the raw View to clear that listener later.
    View view;
    view = finder.findRequiredView(source, R.id.btnWithdraw, "field 'mBtnWithDraw' and method 'onClick'");
    target.mBtnWithDraw = finder.castView(view, R.id.btnWithdraw, "field 'mBtnWithDraw'");
    unbinder.withdrawView = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
    target.mCbShowAll = finder.castView(finder.findRequiredView(source, R.id.cb_showall, "field 'mCbShowAll'"), R.id.cb_showall, "field 'mCbShowAll'");
    view = finder.findRequiredView(source, R.id.lay_showall, "field 'mLayShowAll' and method 'onClick'");
    target.mLayShowAll = view;
    unbinder.showAllView = view;
    view.setOnClickListener(new MyWalletActionClickListener(this, target));
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own subclass of WalletBindings.
   */
  protected WalletBindings<T> createUnbinder(T target) {
    return new WalletBindings<T>(target);
  }

  protected static class WalletBindings<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View withdrawView;
    View showAllView;

    protected WalletBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvBalance = null;
      target.tvFreeze = null;
      target.tvWithdraw = null;
      // The listeners are removed through the stored views, not through the target fields, which
      // are set to null here.
      withdrawView.setOnClickListener(null);
      target.mBtnWithDraw = null;
      target.mCbShowAll = null;
      showAllView.setOnClickListener(null);
      target.mLayShowAll = null;
    }
  }
}
