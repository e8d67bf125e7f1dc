/*
 * Attaches SetTimePopuActivity's two wheel views and three click targets to views looked up in the
 * source through the Finder. It returns an unbinder that keeps the click views so the fields and
 * listeners can be cleared later. bind must run before unbind, and unbind may be called once: a
 * second call throws IllegalStateException.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SetTimePopuActivity$$ViewBinder<T extends SetTimePopuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SetTimePopuActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, and
    // castView casts the found view to the field's type.
    target.wv_Date = finder.castView((View) finder.findRequiredView(source, R.id.wv_date, "field 'wv_Date'"), R.id.wv_date, "field 'wv_Date'");
    target.wv_Time_Slot = finder.castView((View) finder.findRequiredView(source, R.id.wv_time_slot, "field 'wv_Time_Slot'"), R.id.wv_time_slot, "field 'wv_Time_Slot'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // The click view is kept in the unbinder so that releaseViews can detach its listener later.
    unbinder.cancelView = view;
    view.setOnClickListener(new SetTimePopuClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.lay_content, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new SetTimePopuClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetTimePopuClickListener3(this, target));
    return unbinder;
  }

  protected SetTimePopuActivityUnbinder<T> createUnbinder(T target) {
    return new SetTimePopuActivityUnbinder<T>(target);
  }

  protected static class SetTimePopuActivityUnbinder<T extends SetTimePopuActivity> implements Unbinder {
    private T target;

    View cancelView;

    View contentView;

    View okView;

    protected SetTimePopuActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings already released, so a repeat call fails instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.wv_Date = null;
      target.wv_Time_Slot = null;

      // This assumes bind assigned all three click views; otherwise these calls throw
      // NullPointerException.
      cancelView.setOnClickListener(null);
      contentView.setOnClickListener(null);
      okView.setOnClickListener(null);
    }
  }
}
