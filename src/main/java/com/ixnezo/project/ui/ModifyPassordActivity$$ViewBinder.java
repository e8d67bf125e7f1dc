/*
 * Binds a ModifyPassordActivity to its change-password layout. The old and new password fields are
 * cast onto the target. Two checkboxes get checked-change listeners, and the submit and
 * forget-password views get click listeners. These four views are kept only on the returned
 * unbinder. Calling unbind once nulls the two fields and removes all four listeners.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ModifyPassordActivity$$ViewBinder<T extends ModifyPassordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ModifyPassordActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etPasswordNew, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.etPasswordNew, "field 'etPasswordNew'");
    // The label names only the method because the checkbox has no field on the target. Later the
    // view is reached only through the unbinder.
    view = finder.findRequiredView(source, R.id.cbShowPassword, "method 'onCheckedChanged'");
    unbinder.showPasswordCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ModifyPasswordCheckedListener1(this, target));
    view = finder.findRequiredView(source, R.id.cbShowPasswordNew, "method 'onCheckedChanged'");
    unbinder.showPasswordNewCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ModifyPasswordCheckedListener2(this, target));
    // Each click view gets its own listener object, built from this binder and the target.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitButton = view;
    view.setOnClickListener(new ModifyPasswordClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new ModifyPasswordClickListener2(this, target));
    return unbinder;
  }

  protected ModifyPassordActivityUnbinder<T> createUnbinder(T target) {
    return new ModifyPassordActivityUnbinder<>(target);
  }

  protected static class ModifyPassordActivityUnbinder<T extends ModifyPassordActivity> implements Unbinder {
    private T target;

    View showPasswordCheckBox;

    View showPasswordNewCheckBox;

    View submitButton;

    View forgetPasswordView;

    protected ModifyPassordActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind finds target null and throws, so each unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The text fields are cleared first, then listeners come off the four stored views. The
      // casts back to CompoundButton rely on the same views that bind already cast.
      target.etPassword = null;
      target.etPasswordNew = null;
      ((CompoundButton) showPasswordCheckBox).setOnCheckedChangeListener(null);
      ((CompoundButton) showPasswordNewCheckBox).setOnCheckedChangeListener(null);
      submitButton.setOnClickListener(null);
      forgetPasswordView.setOnClickListener(null);
    }
  }
}
