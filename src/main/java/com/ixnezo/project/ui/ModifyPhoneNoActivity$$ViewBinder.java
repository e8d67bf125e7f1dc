/*
 * Binds a ModifyPhoneNoActivity to its phone-change layout. The phone field, code field and
 * get-code button are cast onto the target. The get-code and submit views get separate click
 * listeners and are kept on the returned unbinder. Calling unbind once clears the three fields and
 * both listeners.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ModifyPhoneNoActivity$$ViewBinder<T extends ModifyPhoneNoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ModifyPhoneNoActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // This view is both a field and a click source, so it goes onto the target and also onto the
    // unbinder.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    unbinder.getSmsCodeButton = view;
    view.setOnClickListener(new ModifyPhoneNoClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitButton = view;
    view.setOnClickListener(new ModifyPhoneNoClickListener2(this, target));
    return unbinder;
  }

  protected ModifyPhoneNoActivityUnbinder<T> createUnbinder(T target) {
    return new ModifyPhoneNoActivityUnbinder<>(target);
  }

  protected static class ModifyPhoneNoActivityUnbinder<T extends ModifyPhoneNoActivity> implements Unbinder {
    private T target;

    View getSmsCodeButton;

    View submitButton;

    protected ModifyPhoneNoActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * The text fields are cleared first. The button's listener is removed through the unbinder's
     * reference before the target field is nulled.
     */
    protected void releaseViews(T target) {
      target.etPhone = null;
      target.etSmsCode = null;
      getSmsCodeButton.setOnClickListener(null);
      target.btnGetSmsCode = null;
      submitButton.setOnClickListener(null);
    }
  }
}
