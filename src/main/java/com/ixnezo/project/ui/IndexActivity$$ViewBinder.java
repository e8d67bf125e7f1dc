/*
 * Binds IndexActivity's fields and click handlers to views found in a layout, and returns an
 * unbinder that undoes the binding. bind looks up each view by resource id and stores typed views
 * into the activity's fields. It keeps every view that gets a listener in the unbinder, then
 * attaches to that view a listener built from this binder and the target. The unbinder later
 * removes those listeners and nulls the fields, so each unbinder serves one bind, and unbind may
 * run only once.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class IndexActivity$$ViewBinder<T extends com.ixnezo.project.ui.IndexActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is absent, so every one of these views must exist in the bound layout. The unbinder is created
   * first so each view that gets a listener can be recorded as soon as it is found.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    IndexUnbinder<T> unbinder = createUnbinder(target);
    target.mBannerLoopView = finder.castView((View) finder.findRequiredView(source,  R.id.convenientBanner, "field 'mBannerLoopView'"), R.id.convenientBanner, "field 'mBannerLoopView'");
    target.mMultiViewPager = finder.castView((View) finder.findRequiredView(source,  R.id.multi_view_pager, "field 'mMultiViewPager'"), R.id.multi_view_pager, "field 'mMultiViewPager'");
    // Reused for each view that gets a click listener; the same object goes into the target field,
    // when there is one, and into the unbinder.
    View view;
    view = (View) finder.findRequiredView(source, com.example.youkedemo.R.id.content, "field 'layContent' and method 'onClick'");
    target.layContent = view;
    unbinder.contentView = view;
    view.setOnClickListener(new IndexClickListener1(this, target));
    view = (View) finder.findRequiredView(source, com.zenrovio.umengshare.R.id.action_bar_title, "field 'action_bar_title' and method 'onClick'");
    target.action_bar_title = finder.castView(view, com.zenrovio.umengshare.R.id.action_bar_title, "field 'action_bar_title'");
    unbinder.titleView = view;
    view.setOnClickListener(new IndexClickListener5(this, target));
    target.layoutBtnParent = (View) finder.findRequiredView(source, R.id.layoutBtnParent, "field 'layoutBtnParent'");
    target.layoutBtnParent2 = (View) finder.findRequiredView(source, R.id.layoutBtnParent2, "field 'layoutBtnParent2'");
    view = (View) finder.findRequiredView(source, R.id.btnCarAuth, "field 'btnCarAuth' and method 'onClick'");
    target.btnCarAuth = finder.castView(view, R.id.btnCarAuth, "field 'btnCarAuth'");
    unbinder.carAuthView = view;
    view.setOnClickListener(new IndexClickListener6(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnCarAuth2, "field 'btnCarAuth2' and method 'onClick'");
    target.btnCarAuth2 = finder.castView(view, R.id.btnCarAuth2, "field 'btnCarAuth2'");
    unbinder.carAuth2View = view;
    view.setOnClickListener(new IndexClickListener7(this, target));
    // From here on the views have no field in the activity; only the unbinder keeps them, and that
    // reference is what lets unbindViews remove their listeners.
    view = (View) finder.findRequiredView(source, com.ixnezo.R.id.action_bar_left_btn, "method 'onClick'");
    unbinder.leftButton = view;
    view.setOnClickListener(new IndexClickListener8(this, target));
    view = (View) finder.findRequiredView(source, R.id.action_bar_right_btn, "method 'onClick'");
    unbinder.rightButton = view;
    view.setOnClickListener(new IndexClickListener9(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnHelpGuide, "method 'onClick'");
    unbinder.helpGuideButton = view;
    view.setOnClickListener(new IndexClickListener10(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnHelpGuide2, "method 'onClick'");
    unbinder.helpGuide2Button = view;
    view.setOnClickListener(new IndexClickListener11(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnTaskAdd, "method 'onClick'");
    unbinder.taskAddButton = view;
    view.setOnClickListener(new IndexClickListener12(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnTaskAdd2, "method 'onClick'");
    unbinder.taskAdd2Button = view;
    view.setOnClickListener(new IndexClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnCarShow, "method 'onClick'");
    unbinder.carShowButton = view;
    view.setOnClickListener(new IndexClickListener3(this, target));
    view = (View) finder.findRequiredView(source, R.id.btnCarShow2, "method 'onClick'");
    unbinder.carShow2Button = view;
    view.setOnClickListener(new IndexClickListener4(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own IndexUnbinder subclass with extra cleanup in
   * unbindViews.
   */
  protected IndexUnbinder<T> createUnbinder(T target) {
    return new IndexUnbinder<>(target);
  }

  /**
   * Holds the views that received click listeners plus the bound activity; a non-null target marks
   * the bindings as still live.
   */
  protected static class IndexUnbinder<T extends com.ixnezo.project.ui.IndexActivity> implements Unbinder {
    View contentView;
    View titleView;
    View carAuthView;
    View carAuth2View;
    View leftButton;
    View rightButton;
    View helpGuideButton;
    View helpGuide2Button;
    View taskAddButton;
    View taskAdd2Button;
    View carShowButton;
    View carShow2Button;

    private T target;

    protected IndexUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws; the method is final, so subclasses
     * change the cleanup only through unbindViews.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes each listener set in bind and nulls every field bind assigned, so the activity no
     * longer holds these views; layout-only fields such as layoutBtnParent are just nulled because
     * no listener was set on them.
     */
    protected void unbindViews(T target) {
      target.mBannerLoopView = null;
      target.mMultiViewPager = null;
      contentView.setOnClickListener(null);
      target.layContent = null;
      titleView.setOnClickListener(null);
      target.action_bar_title = null;
      target.layoutBtnParent = null;
      target.layoutBtnParent2 = null;
      carAuthView.setOnClickListener(null);
      target.btnCarAuth = null;
      carAuth2View.setOnClickListener(null);
      target.btnCarAuth2 = null;
      leftButton.setOnClickListener(null);
      rightButton.setOnClickListener(null);
      helpGuideButton.setOnClickListener(null);
      helpGuide2Button.setOnClickListener(null);
      taskAddButton.setOnClickListener(null);
      taskAdd2Button.setOnClickListener(null);
      carShowButton.setOnClickListener(null);
      carShow2Button.setOnClickListener(null);
    }
  }
}
