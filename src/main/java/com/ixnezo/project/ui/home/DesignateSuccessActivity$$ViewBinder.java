/*
 * Attaches a debounced click listener on btnOk that calls DesignateSuccessActivity.onClick, and
 * keeps that view so the returned unbinder can detach it once.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class DesignateSuccessActivity$$ViewBinder<T extends DesignateSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DesignateSuccessActivity$$ViewBinder.DesignateSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is kept only for its listener; no field on the target is assigned.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder now holds okView, which clearFields needs.
    return unbinder;
  }

  protected DesignateSuccessActivity$$ViewBinder.DesignateSuccessUnbinder<T> createUnbinder(
      T target) {
    return new DesignateSuccessUnbinder<T>(target);
  }

  protected static class DesignateSuccessUnbinder<T extends DesignateSuccessActivity> implements Unbinder {
    private T target;

    View okView;

    protected DesignateSuccessUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is cleared after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Only the listener is removed, because bind assigned no target fields.
      okView.setOnClickListener(null);
    }
  }
}
