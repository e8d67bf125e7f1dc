/*
 * Attaches SettingsActivity's logout button, which is both a field and a click target, its
 * cache-size text and three more click targets to views found in the source. The returned unbinder
 * keeps all four click views. unbind nulls the two fields and detaches every listener, and it may
 * run only once.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SettingsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A single lookup serves both the field and the click listener, so the description names both.
    view = (View) finder.findRequiredView(source, R.id.btnLogout, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = view;
    unbinder.logoutView = view;
    view.setOnClickListener(new SettingsClickListener(this, target));
    // The cache-size view is only a field and gets no listener.
    target.mTvCacheSize = finder.castView((View) finder.findRequiredView(source, R.id.tvCacheSize, "field 'mTvCacheSize'"), R.id.tvCacheSize, "field 'mTvCacheSize'");
    view = (View) finder.findRequiredView(source, R.id.tvAboutUs, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new SettingsClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_version_update, "method 'onClick'");
    unbinder.versionUpdateView = view;
    view.setOnClickListener(new SettingsClickListener3(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvClearCache, "method 'onClick'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new SettingsClickListener4(this, target));
    return unbinder;
  }

  protected SettingsActivityUnbinder<T> createUnbinder(T target) {
    return new SettingsActivityUnbinder<T>(target);
  }

  protected static class SettingsActivityUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    View logoutView;

    View versionUpdateView;

    View aboutView;

    View clearCacheView;

    protected SettingsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Every click view assigned in bind is expected to be non-null here.
     */
    protected void releaseViews(T target) {
      logoutView.setOnClickListener(null);
      target.mBtnExit = null;
      target.mTvCacheSize = null;

      aboutView.setOnClickListener(null);
      versionUpdateView.setOnClickListener(null);
      clearCacheView.setOnClickListener(null);
    }
  }
}
