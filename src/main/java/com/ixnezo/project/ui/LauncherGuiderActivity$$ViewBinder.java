/*
 * Binds LauncherGuiderActivity's fields and three click handlers to views in a layout and returns
 * an unbinder that reverses the binding. Each required lookup fails with an error naming the
 * quoted field when its id is missing. The tvOk, btnComplete and btnNext views are kept in the
 * unbinder so their listeners can be removed later, and unbind may run only once.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class LauncherGuiderActivity$$ViewBinder<T extends LauncherGuiderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    LauncherGuiderUnbinder<T> unbinder = createUnbinder(target);
    target.radioGroup = finder.castView((View) finder.findRequiredView(source,  R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.layoutBottom = (View) finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = view;
    unbinder.tvOkView = view;
    view.setOnClickListener(new LauncherClickListener1(this, target));
    target.mViewPager = finder.castView((View) finder.findRequiredView(source,  R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    // btnComplete and btnNext have no field in the activity; only the unbinder keeps them.
    view = (View) finder.findRequiredView(source, R.id.btnComplete, "method 'onClick'");
    unbinder.completeButton = view;
    view.setOnClickListener(new LauncherClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    unbinder.nextButton = view;
    view.setOnClickListener(new LauncherClickListener3(this, target));
    return unbinder;
  }

  protected LauncherGuiderUnbinder<T> createUnbinder(T target) {
    return new LauncherGuiderUnbinder<>(target);
  }

  protected static class LauncherGuiderUnbinder<T extends LauncherGuiderActivity> implements Unbinder {
    View tvOkView;
    View completeButton;
    View nextButton;

    private T target;

    protected LauncherGuiderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the three listeners and nulls the four fields that bind assigned.
     */
    protected void unbindViews(T target) {
      target.radioGroup = null;
      target.layoutBottom = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.mViewPager = null;
      completeButton.setOnClickListener(null);
      nextButton.setOnClickListener(null);
    }
  }
}
