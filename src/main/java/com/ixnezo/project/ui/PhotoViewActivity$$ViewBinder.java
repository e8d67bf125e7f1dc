/*
 * Binds the tvSize text view and the pb_loading progress bar of a PhotoViewActivity into its
 * fields, and returns an unbinder that clears them again. bind looks up each view by id, casts it
 * into the target field and returns the unbinder made by createUnbinder. unbind nulls both fields
 * and can run only once.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PhotoViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tvSize, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  protected PhotoViewUnbinder<T> createUnbinder(T target) {
    return new PhotoViewUnbinder<T>(target);
  }

  protected static class PhotoViewUnbinder<T extends PhotoViewActivity> implements Unbinder {
    private T target;

    protected PhotoViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target is what marks the bindings as spent for the check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.tvSize = null;
      target.mPbLoading = null;
    }
  }
}
