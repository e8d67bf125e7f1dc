/*
 * Binds the grid view of SuccessCaseShow2Activity into its gridView field and returns an unbinder
 * that nulls that field again. The view must exist in the source, and the unbinder can be used
 * only once.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SuccessCaseShow2Activity$$ViewBinder<T extends SuccessCaseShow2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GridViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // castView converts the found view to the field's type, and the quoted field name is the label
    // used when the lookup or cast fails.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    return viewBinding;
  }

  protected GridViewUnbinder<T> createUnbinder(T target) {
    return new GridViewUnbinder<T>(target);
  }

  protected static class GridViewUnbinder<T extends SuccessCaseShow2Activity> implements Unbinder {
    private T target;

    protected GridViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first unbind target is null, so a second call throws instead of touching a
     * released activity.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.gridView = null;
    }
  }
}
