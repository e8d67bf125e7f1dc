/*
 * Fills ChooseIndexCityActivity's tvLocationCity field from the layout and clears it again on
 * unbind. No click listener is attached here; the activity sets its own on that view.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ChooseIndexCityActivity$$ViewBinder<T extends ChooseIndexCityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseIndexCityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not found, so the bound layout must contain
    // tvLocationCity.
    target.tvLocationCity = finder.castView(finder.findRequiredView(source, R.id.tvLocationCity, "field 'tvLocationCity'"), R.id.tvLocationCity, "field 'tvLocationCity'");
    return unbinder;
  }

  protected ChooseIndexCityUnbinder<T> createUnbinder(T target) {
    return new ChooseIndexCityUnbinder<>(target);
  }

  protected static class ChooseIndexCityUnbinder<T extends ChooseIndexCityActivity> implements Unbinder {
    private T target;

    protected ChooseIndexCityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvLocationCity = null;
    }
  }
}
