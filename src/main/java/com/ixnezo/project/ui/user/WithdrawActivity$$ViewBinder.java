/*
 * Binds the WithdrawActivity views. bind finds the four display views and the commit button in
 * source, casts each into the activity's field and attaches listeners to the commit button and the
 * layoutType row. WithdrawBindings keeps both clickable views so that unbind can detach their
 * listeners and null the fields. unbind is valid only after bind, and only once.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    WithdrawBindings<T> unbinder = createUnbinder(target);
    target.mEdMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field 'mEdMoney'"), R.id.etMoney, "field 'mEdMoney'");
    target.mImgAccountIcon = finder.castView(finder.findRequiredView(source, R.id.igvIcon, "field 'mImgAccountIcon'"), R.id.igvIcon, "field 'mImgAccountIcon'");
    target.mTvAccountType = finder.castView(finder.findRequiredView(source, R.id.tvType, "field 'mTvAccountType'"), R.id.tvType, "field 'mTvAccountType'");
    target.mTvAccount = finder.castView(finder.findRequiredView(source, R.id.tvAccount, "field 'mTvAccount'"), R.id.tvAccount, "field 'mTvAccount'");
    View view;
    // The commit button is both a field and a click target. Its raw view is also stored on the
    // bindings so its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btnCommit, "field 'mBtnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    // layoutType has no field on the activity, so only its view is kept, for clearing its listener
    // at unbind.
    view = finder.findRequiredView(source, R.id.layoutType, "method 'onClick'");
    unbinder.typeView = view;
    view.setOnClickListener(new WithdrawSubmitClickListener(this, target));
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own subclass of WithdrawBindings.
   */
  protected WithdrawBindings<T> createUnbinder(T target) {
    return new WithdrawBindings<T>(target);
  }

  protected static class WithdrawBindings<T extends WithdrawActivity> implements Unbinder {
    private T target;

    View commitView;
    View typeView;

    protected WithdrawBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * The listeners are cleared through the stored views. The layoutType row has no field to null.
     */
    protected void releaseViews(T target) {
      target.mEdMoney = null;
      target.mImgAccountIcon = null;
      target.mTvAccountType = null;
      target.mTvAccount = null;
      commitView.setOnClickListener(null);
      target.mBtnCommit = null;
      typeView.setOnClickListener(null);
    }
  }
}
