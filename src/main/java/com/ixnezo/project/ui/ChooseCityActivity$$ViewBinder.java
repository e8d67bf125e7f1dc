/*
 * Connects ChooseCityActivity's tvLocationCity field to its layout view and sends that view's
 * clicks to ChooseCityClickListener. bind fills the field and returns a ChooseCityUnbinder that
 * keeps the clicked view, so unbind can later detach the listener and null the field.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseCityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvLocationCity, "field 'tvLocationCity' and method 'onClick'");
    target.tvLocationCity = finder.castView(view, R.id.tvLocationCity, "field 'tvLocationCity'");
    // The view is kept here because unbindViews clears its listener through this reference, not
    // through the target field.
    unbinder.clickView = view;
    view.setOnClickListener(new ChooseCityClickListener(this, target));
    return unbinder;
  }

  protected ChooseCityUnbinder<T> createUnbinder(T target) {
    return new ChooseCityUnbinder<>(target);
  }

  protected static class ChooseCityUnbinder<T extends ChooseCityActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ChooseCityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      clickView.setOnClickListener(null);
      target.tvLocationCity = null;
    }
  }
}
