/*
 * Connects ForgetPassordActivity's four input and button fields to the layout. Clicks on the SMS
 * button, the submit button and the modify-password link go to three separate listeners. bind
 * records each clicked view in the returned ForgetPassordUnbinder, since submit and
 * modify-password have no target field. unbind then detaches all three listeners and nulls the
 * fields, and it may run only once.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ForgetPassordActivity$$ViewBinder<T extends ForgetPassordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ForgetPassordUnbinder<T> unbinder = createUnbinder(target);
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etSmsCode = finder.castView(finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'"), R.id.etSmsCode, "field 'etSmsCode'");
    View view;
    // btnGetSmsCode is both a field and a click target, so the same found view feeds both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    unbinder.getSmsCodeView = view;
    view.setOnClickListener(new ForgetPasswordClickListener1(this, target));
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
    // Only the listener is bound here; later the view can be reached only through submitView.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new ForgetPasswordClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tvModifyPassword, "method 'onClick'");
    unbinder.modifyPasswordView = view;
    view.setOnClickListener(new ForgetPasswordClickListener3(this, target));
    return unbinder;
  }

  protected ForgetPassordUnbinder<T> createUnbinder(T target) {
    return new ForgetPassordUnbinder<>(target);
  }

  protected static class ForgetPassordUnbinder<T extends ForgetPassordActivity> implements Unbinder {
    private T target;

    /**
     * Each of these three views is kept so unbindViews can clear its listener.
     */
    View getSmsCodeView;

    View submitView;

    View modifyPasswordView;

    protected ForgetPassordUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.etPhone = null;
      target.etSmsCode = null;
      getSmsCodeView.setOnClickListener(null);
      target.btnGetSmsCode = null;
      target.etPassword = null;
      submitView.setOnClickListener(null);
      modifyPasswordView.setOnClickListener(null);
    }
  }
}
