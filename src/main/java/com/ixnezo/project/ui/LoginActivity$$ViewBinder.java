/*
 * Binds a LoginActivity to its login layout. bind looks up each required view in source, puts the
 * two text fields on the target, and gives each of six clickable views its own click listener
 * built from this binder and the target. It records those six views on an unbinder and returns it.
 * Calling unbind on that unbinder once undoes the work: it nulls the target's fields and removes
 * every listener. createUnbinder is the protected hook that supplies the unbinder.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * bind needs a source that holds every id listed here. findRequiredView fails when an id is
 * missing, and castView fails when a view is not of the field's type.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found. The same object is returned for the later unbind.
    LoginActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    // The button is kept on the unbinder because the target has no field for it. releaseViews
    // needs this reference to detach the listener.
    unbinder.loginButton = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new LoginClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.btnRegist, "method 'onClick'");
    unbinder.registButton = view;
    view.setOnClickListener(new LoginClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.imgBtn_weixin_login, "method 'onClick'");
    unbinder.weixinLoginButton = view;
    view.setOnClickListener(new LoginClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.imgBtn_qq_login, "method 'onClick'");
    unbinder.qqLoginButton = view;
    view.setOnClickListener(new LoginClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.imgBtn_sina_login, "method 'onClick'");
    unbinder.sinaLoginButton = view;
    view.setOnClickListener(new LoginClickListener5(this, target));
    return unbinder;
  }

  protected LoginActivityUnbinder<T> createUnbinder(T target) {
    return new LoginActivityUnbinder<>(target);
  }

  protected static class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View loginButton;

    View forgetPasswordView;

    View registButton;

    View weixinLoginButton;

    View qqLoginButton;

    View sinaLoginButton;

    protected LoginActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.etPhone = null;
      target.etPassword = null;
      // These view references are set only by bind, so releaseViews needs an unbinder that bind
      // has filled.
      loginButton.setOnClickListener(null);
      forgetPasswordView.setOnClickListener(null);
      registButton.setOnClickListener(null);
      weixinLoginButton.setOnClickListener(null);
      qqLoginButton.setOnClickListener(null);
      sinaLoginButton.setOnClickListener(null);
    }
  }
}
