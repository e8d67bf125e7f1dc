/*
 * Binds PhotoViewFragment's view pager and size label by id through ButterKnife's Finder. It
 * returns an unbinder that nulls those same two fields once.
 */
package com.zenrovio.shop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class PhotoViewFragment$$ViewBinder<T extends PhotoViewFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PhotoViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tvSize, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tvSize, "field 'mTvSize'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder.
   */
  protected PhotoViewUnbinder<T> createUnbinder(T target) {
    return new PhotoViewUnbinder<>(target);
  }

  protected static class PhotoViewUnbinder<T extends PhotoViewFragment> implements Unbinder {
    private T target;

    protected PhotoViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mViewPager = null;
      target.mTvSize = null;
    }
  }
}
