/*
 * Binds the add-withdraw-account screen's type label and account input by view id and attaches
 * click listeners to the type row and the commit button. Each listener is built from this binder
 * and the target. The returned unbinder keeps the two clickable views so it can later null the
 * target's fields and detach those listeners.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class AddWithdrawAccountActivity$$ViewBinder<T extends AddWithdrawAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is found,
    // because clearFields later needs those views to remove their listeners.
    AddWithdrawAccountUnbinder<T> unbinder = createUnbinder(target);
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
    target.etAccount = finder.castView(finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'"), R.id.etAccount, "field 'etAccount'");
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the binding in that failure.
    view = finder.findRequiredView(source, R.id.layoutType, "method 'onClick'");
    unbinder.layoutTypeView = view;
    view.setOnClickListener(new AddWithdrawAccountClick(this, target));
    view = finder.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
    unbinder.commitView = view;
    view.setOnClickListener(new AddWithdrawAccountClickListener(this, target));
    return unbinder;
  }

  protected AddWithdrawAccountUnbinder<T> createUnbinder(T target) {
    return new AddWithdrawAccountUnbinder<>(target);
  }

  protected static class AddWithdrawAccountUnbinder<T extends AddWithdrawAccountActivity> implements Unbinder {
    private T target;

    View layoutTypeView;

    View commitView;

    protected AddWithdrawAccountUnbinder(T target) {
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
      target.tvType = null;
      target.etAccount = null;

      // The clickable views are not fields on the target, so their listeners can only be detached
      // through the references kept here.
      layoutTypeView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
