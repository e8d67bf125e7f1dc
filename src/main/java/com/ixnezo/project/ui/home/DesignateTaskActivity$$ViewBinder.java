/*
 * Binds DesignateTaskActivity's views into its fields and attaches click listeners to three of
 * them, then returns an unbinder that undoes both. bind must run first, because it fills the
 * unbinder's view fields and clearViews later reads them to detach the listeners. A second unbind
 * on the same unbinder throws instead of clearing again.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class DesignateTaskActivity$$ViewBinder<T extends DesignateTaskActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and castView fails on a wrong view type, each
    // reporting the quoted description, so a layout change shows up here at bind time rather than
    // as a null later.
    target.tvStartPutUpDate = finder.castView(finder.findRequiredView(source, R.id.tvStartPutUpDate, "field 'tvStartPutUpDate'"), R.id.tvStartPutUpDate, "field 'tvStartPutUpDate'");
    target.tvEndPutUpDate = finder.castView(finder.findRequiredView(source, R.id.tvEndPutUpDate, "field 'tvEndPutUpDate'"), R.id.tvEndPutUpDate, "field 'tvEndPutUpDate'");
    target.tvShowHint = finder.castView(finder.findRequiredView(source, R.id.tvShowHint, "field 'tvShowHint'"), R.id.tvShowHint, "field 'tvShowHint'");
    // igvShow is both a field and a click target, so the same view is cast into the activity field
    // and also kept in the unbinder so its listener can be removed.
    view = finder.findRequiredView(source, R.id.igvShow, "field 'igvShow' and method 'onClick'");
    target.igvShow = finder.castView(view, R.id.igvShow, "field 'igvShow'");
    viewBinding.igvShowView = view;
    view.setOnClickListener(new DesignateTaskFirstClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layoutStartPutUpDate, "method 'onClick'");
    viewBinding.layoutStartPutUpDateView = view;
    view.setOnClickListener(new DesignateTaskSecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btnSelectCar, "method 'onClick'");
    viewBinding.btnSelectCarView = view;
    view.setOnClickListener(new DesignateTaskThirdClickListener(this,target));
    return viewBinding;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends DesignateTaskActivity> implements Unbinder {
    private T target;

    /**
     * These views are held only by the unbinder, so clearViews can still reach them after the
     * activity fields are nulled.
     */
    View igvShowView;
    View layoutStartPutUpDateView;
    View btnSelectCarView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is refused rather than clearing a
      // released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tvStartPutUpDate = null;
      target.tvEndPutUpDate = null;
      target.tvShowHint = null;
      igvShowView.setOnClickListener(null);
      target.igvShow = null;
      layoutStartPutUpDateView.setOnClickListener(null);
      btnSelectCarView.setOnClickListener(null);
    }
  }
}
