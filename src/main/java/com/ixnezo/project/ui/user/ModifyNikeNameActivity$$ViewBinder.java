/*
 * Binds the nickname input by id and attaches a click listener, built from this binder and the
 * target, to the OK button. The returned unbinder keeps that button so it can later null the
 * target's field and detach the listener.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ModifyNikeNameActivity$$ViewBinder<T extends ModifyNikeNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be stored on it once found.
    ModifyNikeNameUnbinder<T> unbinder = createUnbinder(target);
    target.ed_nikename = finder.castView(finder.findRequiredView(source, R.id.ed_nikename, "field 'ed_nikename'"), R.id.ed_nikename, "field 'ed_nikename'");
    View view;
    // A missing btnOk in the layout makes binding fail, and the string names the binding.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    unbinder.okButtonView = view;
    view.setOnClickListener(new ModifyNikeNameClickListener(this, target));
    return unbinder;
  }

  protected ModifyNikeNameUnbinder<T> createUnbinder(T target) {
    return new ModifyNikeNameUnbinder<>(target);
  }

  protected static class ModifyNikeNameUnbinder<T extends ModifyNikeNameActivity> implements Unbinder {
    private T target;

    View okButtonView;

    protected ModifyNikeNameUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.ed_nikename = null;

      // The button is not a target field, so its listener is removed through the reference kept
      // here.
      okButtonView.setOnClickListener(null);
    }
  }
}
