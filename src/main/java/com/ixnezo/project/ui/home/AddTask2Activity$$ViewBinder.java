/*
 * Connects AddTask2Activity's four view fields and its area-row click handler to views found by id
 * in the given source; findRequiredView fails if any id is absent. bind() fills the fields,
 * attaches the one click listener and returns a BindingUnbinder that remembers the target and the
 * clicked view. unbind() later nulls those fields and detaches the listener, and it may be called
 * only once.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.NoScrollGridView;
import com.zenrovio.advertsplayer.R;

public class AddTask2Activity$$ViewBinder<T extends com.ixnezo.project.ui.home.AddTask2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the click view can be stored on it for later release.
    AddTask2Activity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.edVehicleRequirements, "field 'edVehicleRequirements'");
    target.edVehicleRequirements = finder.castView(view, R.id.edVehicleRequirements, "field 'edVehicleRequirements'");
    view = finder.findRequiredView(source, R.id.tvAreaRequirements, "field 'tvAreaRequirements'");
    target.tvAreaRequirements = finder.castView(view, R.id.tvAreaRequirements, "field 'tvAreaRequirements'");
    view = finder.findRequiredView(source, R.id.edTaskRequirements, "field 'edTaskRequirements'");
    target.edTaskRequirements = finder.castView(view, R.id.edTaskRequirements, "field 'edTaskRequirements'");
    // This view is not kept on the activity; the unbinder holds it so that releaseViews can clear
    // its listener.
    view = finder.findRequiredView(source, R.id.layoutAreaRequirements, "method 'onClick'");
    unbinder.view = view;
    view.setOnClickListener(new AddTask2ClickListener(this, target));
    return unbinder;
  }

  protected AddTask2Activity$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind(); a null target marks the bindings as already cleared.
   */
  protected static class BindingUnbinder<T extends com.ixnezo.project.ui.home.AddTask2Activity> implements Unbinder {
    private T target;

    View view;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() throws instead of running releaseViews again on fields that are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.gridView = null;

      target.edVehicleRequirements = null;

      target.tvAreaRequirements = null;

      target.edTaskRequirements = null;

      // Drops the click listener that bind() set on the area row.
      view.setOnClickListener(null);
    }
  }
}
