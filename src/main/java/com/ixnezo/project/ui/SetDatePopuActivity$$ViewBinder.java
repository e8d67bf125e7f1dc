/*
 * Attaches the date-only picker's wheel to its activity field. It also gives each of the cancel,
 * background and OK views a click listener built from this binder and the activity. The returned
 * unbinder remembers the three views, so unbind can null the field, remove the listeners and drop
 * the activity; a second unbind throws.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.wheel.widget.WheelView;
import com.zenrovio.advertsplayer.R;

public class SetDatePopuActivity$$ViewBinder<T extends SetDatePopuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DateUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.wv_date = finder.castView(view = finder.findRequiredView(source, R.id.wv_date, "field 'wv_date'"), R.id.wv_date, "field 'wv_date'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new SetDatePopuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lay_content, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new SetDatePopuClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetDatePopuClickListener3(this, target));
    return unbinder;
  }

  /**
   * createUnbinder and unbindViews are protected hooks. A subclass binder can return its own
   * unbinder type or clear more views, while unbind keeps the already-cleared check and the final
   * target reset.
   */
  protected DateUnbinder<T> createUnbinder(T target) {
    return new DateUnbinder<T>(target);
  }

  protected static class DateUnbinder<T extends SetDatePopuActivity> implements Unbinder {
    private T target;

    View cancelView;

    View contentView;

    View okView;

    protected DateUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is nulled only after unbindViews succeeds, so the already-cleared check
      // reflects a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.wv_date = null;

      cancelView.setOnClickListener(null);
      contentView.setOnClickListener(null);
      okView.setOnClickListener(null);
    }
  }
}
