/*
 * Wires the date-and-hour picker's views into the activity. bind looks up the two wheel views by
 * id and stores them in the activity's fields. It then looks up the background, cancel and OK
 * views, keeps each in the returned unbinder, and gives each a click listener built from this
 * binder and the activity. The unbinder reverses this: it clears the wheel fields and the three
 * listeners and drops the activity, so each binding can be undone once.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * Binds the two wheels and the three click targets of SetDateAndHourPopuActivity.
 */
public class SetDateAndHourPopuActivity$$ViewBinder<T extends SetDateAndHourPopuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DateHourUnbinder<T> unbinder = new DateHourUnbinder<T>(target);
    View view;
    target.wvDate = finder.castView(view = finder.findRequiredView(source, R.id.wv_date, "field 'wvDate'"), R.id.wv_date, "field 'wvDate'");
    target.wvHour = finder.castView(view = finder.findRequiredView(source, R.id.wv_time_slot, "field 'wvHour'"), R.id.wv_time_slot, "field 'wvHour'");
    // The clickable views go into the unbinder rather than the activity, which has no fields for
    // them, so that unbind can still reach them to remove their listeners.
    view = finder.findRequiredView(source, R.id.lay_content, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new SetDateAndHourPopuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new SetDateHourClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetDateHourClickListener2(this, target));
    return unbinder;
  }

  protected static class DateHourUnbinder<T extends SetDateAndHourPopuActivity> implements Unbinder {
    private T target;

    View contentView;

    View cancelView;

    View okView;

    protected DateHourUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.wvDate = null;
      target.wvHour = null;
      contentView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      okView.setOnClickListener(null);
      this.target = null;
    }
  }
}
