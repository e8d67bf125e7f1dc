/*
 * Attaches click handlers for the save confirmation screen. The outer pop_layout, the Save button
 * and the Cancel button each forward their clicks to SavePhotoPupuActivity.onClick, and no
 * activity field is set. The three views are kept on a SavePhotoUnbinder so unbind can remove
 * their listeners; a second unbind throws IllegalStateException. Every lookup is required, so bind
 * fails if the layout lacks any of the three ids.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.youkedemo.R;

public class SavePhotoPupuActivity$$ViewBinder<T extends SavePhotoPupuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SavePhotoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // pop_layout is looked up through com.example.youkedemo.R, while btnSave and btnCancel use
    // com.zenrovio.advertsplayer.R. Each id must equal the one in onClick's switch for the click to
    // be handled.
    view = finder.findRequiredView(source, R.id.pop_layout, "method 'onClick'");
    unbinder.popLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fully qualified R is needed because the imported R class belongs to the other package.
    view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.btnSave, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.btnCancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SavePhotoUnbinder<T> createUnbinder(T target) {
    return new SavePhotoUnbinder<T>(target);
  }

  protected static class SavePhotoUnbinder<T extends SavePhotoPupuActivity> implements Unbinder {
    private T target;

    View popLayoutView;
    View saveView;
    View cancelView;

    protected SavePhotoUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // With no fields to clear, nulling target only marks the binder as spent.
      target = null;
    }

    protected void unbindViews(T target) {
      popLayoutView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
