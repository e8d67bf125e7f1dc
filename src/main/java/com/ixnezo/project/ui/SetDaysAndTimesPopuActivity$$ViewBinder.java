/*
 * Binds the days-and-hours picker. It stores the two wheel views in the activity's wv_days and
 * wv_hours fields and gives each of the cancel, background and OK views a click listener built
 * from this binder and the activity. The returned unbinder keeps those three views, so unbind can
 * null both wheel fields, remove the listeners and drop the activity. Calling unbind a second time
 * throws.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.wheel.widget.WheelView;
import com.zenrovio.advertsplayer.R;

public class SetDaysAndTimesPopuActivity$$ViewBinder<T extends SetDaysAndTimesPopuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DayHourUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.wv_days = finder.castView(view = finder.findRequiredView(source, R.id.wv_date, "field 'wv_days'"), R.id.wv_date, "field 'wv_days'");
    target.wv_hours = finder.castView(view = finder.findRequiredView(source, R.id.wv_time_slot, "field 'wv_hours'"), R.id.wv_time_slot, "field 'wv_hours'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new SetDaysAndTimesPopuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lay_content, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new SetDaysAndTimesPopuClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetDaysAndTimesPopuClickListener3(this, target));
    return unbinder;
  }

  /**
   * createUnbinder and unbindViews are protected hooks. A subclass binder can supply its own
   * unbinder or clear more views, while unbind keeps its check and reset.
   */
  protected DayHourUnbinder<T> createUnbinder(T target) {
    return new DayHourUnbinder<T>(target);
  }

  protected static class DayHourUnbinder<T extends SetDaysAndTimesPopuActivity> implements Unbinder {
    private T target;

    View cancelView;

    View contentView;

    View okView;

    protected DayHourUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the target is cleared only after unbindViews
      // returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.wv_days = null;
      target.wv_hours = null;

      cancelView.setOnClickListener(null);
      contentView.setOnClickListener(null);
      okView.setOnClickListener(null);
    }
  }
}
