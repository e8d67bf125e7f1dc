/*
 * Wires the registration screen. bind looks up the phone, SMS code and password fields and the
 * get-code button into the RegistActivity's fields, and routes clicks on the get-code and submit
 * buttons to its onClick. The two clickable views are kept on the RegistUnbinder so unbind can
 * detach their listeners. unbind also nulls the fields, and it works once only, throwing
 * IllegalStateException on a second call.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    RegistUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // The get-code button needs both a field and a click handler, so the same looked-up view
    // serves both and is kept for unbinding.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    unbinder.getSmsCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the first one's handling
    // has re-enabled clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // The submit button gets only a click handler and no field, so the unbinder's saved view is
    // the only way back to it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected RegistUnbinder<T> createUnbinder(T target) {
    return new RegistUnbinder<T>(target);
  }

  protected static class RegistUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    View getSmsCodeView;
    View submitView;

    protected RegistUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.etPhone = null;
      target.etSmsCode = null;
      // Listeners are removed through the saved views, because the submit button has no target
      // field to reach it through.
      getSmsCodeView.setOnClickListener(null);
      target.btnGetSmsCode = null;
      target.etPassword = null;
      submitView.setOnClickListener(null);
    }
  }
}
