/*
 * Binds ShopIndexActivity's drawer layout, toolbar title, portrait and user name views from the
 * source into the activity's fields. It then sends clicks on rl_user_info through
 * BinderClickListener to the activity's onClick. The returned BinderUnbinder keeps the click view.
 * Its unbind clears the four fields and removes that listener, and a second unbind throws.
 */
package com.zenrovio.shop.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ShopIndexActivity$$ViewBinder<T extends ShopIndexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required; the description string names the field or method for the error
    // Butterknife raises when the id is missing.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUsrPortrait'");
    target.mIvUsrPortrait = finder.castView(view, R.id.iv_user_portrait, "field 'mIvUsrPortrait'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    // Kept so unbindViews can detach the click listener later.
    unbinder.clickTarget = view;
    view.setOnClickListener(new BinderClickListener(this, target));
    return unbinder;
  }
  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected BinderUnbinder<T> createUnbinder(T target) {
    return new BinderUnbinder<>(target);
  }
  protected static class BinderUnbinder<T extends ShopIndexActivity> implements Unbinder {
    private T target;
    View clickTarget;
    protected BinderUnbinder(T target) {
      this.target = target;
    }
    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind succeeds only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
    protected void unbindViews(T target) {
      target.mDrawerLayout = null;
      target.mTvToolbarTitle = null;
      target.mIvUsrPortrait = null;
      target.mTvUserName = null;
      clickTarget.setOnClickListener(null);
    }
  }
}
