/*
 * Butter Knife binder for BindIphoneNumberActivity. bind finds the three text fields and the SMS
 * button by id and assigns them to the activity's fields; findRequiredView fails if any id is
 * missing from the layout. It then attaches separate click listeners to the SMS and submit
 * buttons. The returned Unbinder detaches both listeners and nulls the four fields.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * Binds BindIphoneNumberActivity's fields and its two buttons.
 */
public class BindIphoneNumberActivity$$ViewBinder<T extends BindIphoneNumberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etSmsCode = finder.castView(finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'"), R.id.etSmsCode, "field 'etSmsCode'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    // A final copy lets the Unbinder reach the view, since view itself is a non-final local.
    final View smsView = view;
    view.setOnClickListener(new BindIphoneClickListener1(this, target));
    // btnSubmit has no field on the activity, only a listener, so it is held just in this local.
    final View submitView = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    submitView.setOnClickListener(new BindIphoneClickListener2(this, target));
    return new Unbinder() {
      @Override public void unbind() {
        smsView.setOnClickListener(null);
        submitView.setOnClickListener(null);
        target.etPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;
        target.btnGetSmsCode = null;
      }
    };
  }
}
