/*
 * Binds a ModifyPassordActivity2 to its SMS-code password layout. It casts the new-password and
 * code fields and the get-code button onto the target. It attaches click listeners to the
 * get-code, forget-password and submit views and a checked-change listener to the show-password
 * checkbox. These four views are also kept on the returned unbinder so their listeners can be
 * removed once by unbind.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class ModifyPassordActivity2$$ViewBinder<T extends ModifyPassordActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ModifyPassordActivity2Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPasswordNew, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.etPasswordNew, "field 'etPasswordNew'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // btnGetSmsCode is both a target field and a click view, so the label names both. It is cast
    // onto the target and also kept as a raw view.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    // The unbinder keeps its own reference, so it can detach the listener whether or not the
    // target field has been nulled yet.
    unbinder.getSmsCodeButton = view;
    view.setOnClickListener(new ModifyPassword2ClickListener1(this, target));
    // The checkbox has no target field. The cast to CompoundButton that follows assumes the layout
    // uses a compound button for this id.
    view = finder.findRequiredView(source, R.id.cbShowPasswordNew, "method 'onCheckedChanged'");
    unbinder.showPasswordNewCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ModifyPassword2CheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new ModifyPassword2ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitButton = view;
    view.setOnClickListener(new ModifyPassword2ClickListener3(this, target));
    return unbinder;
  }

  protected ModifyPassordActivity2Unbinder<T> createUnbinder(T target) {
    return new ModifyPassordActivity2Unbinder<>(target);
  }

  protected static class ModifyPassordActivity2Unbinder<T extends ModifyPassordActivity2> implements Unbinder {
    private T target;

    View getSmsCodeButton;

    View showPasswordNewCheckBox;

    View forgetPasswordView;

    View submitButton;

    protected ModifyPassordActivity2Unbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.etPasswordNew = null;
      target.etSmsCode = null;
      // Detaches the button's listener through the unbinder's reference, then clears the target's
      // field. The two steps use separate references.
      getSmsCodeButton.setOnClickListener(null);
      target.btnGetSmsCode = null;
      ((CompoundButton) showPasswordNewCheckBox).setOnCheckedChangeListener(null);
      forgetPasswordView.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
