/*
 * Wires the three task-way option layouts of SelectTaskWayActivity to click listeners and returns
 * an unbinder that later detaches them. bind looks up each required view by id, keeps it in the
 * unbinder and attaches a listener built from this binder and the target. The unbinder may be used
 * once, and a second unbind throws.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SelectTaskWayActivity$$ViewBinder<T extends SelectTaskWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ClickUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each view is stored in the unbinder before its listener is set, because unbindViews reaches
    // the views only through these fields.
    view = finder.findRequiredView(source, R.id.layoutCustomerService, "method 'onClick'");
    viewBinding.customerServiceLayout = view;
    view.setOnClickListener(new SelectTaskWayClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layoutSelf, "method 'onClick'");
    viewBinding.selfLayout = view;
    view.setOnClickListener(new SelectTaskWayClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.layoutSpecifiedVehicle, "method 'onClick'");
    viewBinding.specifiedVehicleLayout = view;
    view.setOnClickListener(new SelectTaskWayClickListener3(this,target));
    return viewBinding;
  }

  protected ClickUnbinder<T> createUnbinder(T target) {
    return new ClickUnbinder<T>(target);
  }

  protected static class ClickUnbinder<T extends SelectTaskWayActivity> implements Unbinder {
    private T target;

    View customerServiceLayout;

    View selfLayout;

    View specifiedVehicleLayout;

    protected ClickUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target marks the bindings as released, so the null check turns a repeated unbind
     * into an IllegalStateException instead of a silent second pass.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Only listeners are removed here; no fields of the target were assigned by bind, so there is
     * nothing on the target to null.
     */
    protected void unbindViews(T target) {
      this.customerServiceLayout.setOnClickListener(null);
      this.selfLayout.setOnClickListener(null);
      this.specifiedVehicleLayout.setOnClickListener(null);
    }
  }
}
