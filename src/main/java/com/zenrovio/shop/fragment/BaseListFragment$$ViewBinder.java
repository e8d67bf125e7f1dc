/*
 * Connects the notify-message TextView of a BaseListFragment to its layout and clears it again.
 * bind looks the view up by id in the given source, casts it into the target's mTvNotifyMsg field
 * and returns an unbinder holding that target until unbind nulls the field.
 */
package com.zenrovio.shop.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BaseListFragment$$ViewBinder.BaseListUnbinder<T> unbinder = createUnbinder(target);
    target.mTvNotifyMsg = finder.castView(finder.findRequiredView(source, R.id.tv_notify_msg, "field 'mTvNotifyMsg'"), R.id.tv_notify_msg, "field 'mTvNotifyMsg'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected BaseListFragment$$ViewBinder.BaseListUnbinder<T> createUnbinder(T target) {
    return new BaseListFragment$$ViewBinder.BaseListUnbinder<T>(target);
  }

  protected static class BaseListUnbinder<T extends BaseListFragment> implements Unbinder {
    private T target;

    protected BaseListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call dropped the target reference.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      T target = this.target;
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mTvNotifyMsg = null;
    }
  }
}
