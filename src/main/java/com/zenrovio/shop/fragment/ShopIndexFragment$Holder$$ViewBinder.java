/*
 * Binds a category row's icon, name and clickable container in ShopIndexFragment.Holder from the
 * row view by id. It returns an unbinder that clears the same three fields exactly once.
 */
package com.zenrovio.shop.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ShopIndexFragment$Holder$$ViewBinder<T extends ShopIndexFragment.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, naming the quoted field in its message, if the id is not in the row
    // layout; castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'");
    target.mIvCategoryIcon = finder.castView(view, R.id.iv_category_icon, "field 'mIvCategoryIcon'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCategoryName'");
    target.mTvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'mTvCategoryName'");
    view = finder.findRequiredView(source, R.id.rl_category_container, "field 'mRlCategoryContainer'");
    target.mRlCategoryContainer = finder.castView(view, R.id.rl_category_container, "field 'mRlCategoryContainer'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends ShopIndexFragment.Holder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The fields cleared here must match the ones assigned in bind.
     */
    protected void unbindViews(T target) {
      target.mIvCategoryIcon = null;
      target.mTvCategoryName = null;
      target.mRlCategoryContainer = null;
    }
  }
}
