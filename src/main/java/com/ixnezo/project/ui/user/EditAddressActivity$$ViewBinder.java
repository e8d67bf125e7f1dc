/*
 * Binds the address form's name, phone, area, detail and default-checkbox views by id, and
 * attaches click listeners to the submit button and the area-selection row. Both listeners are
 * built from this binder and the target. The returned unbinder keeps those two views so it can
 * later null all five target fields and detach the listeners.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found,
    // because clearFields needs them later.
    EditAddressUnbinder<T> unbinder = createUnbinder(target);
    target.mEdName = finder.castView(finder.findRequiredView(source, R.id.edName, "field 'mEdName'"), R.id.edName, "field 'mEdName'");
    target.mEdPhone = finder.castView(finder.findRequiredView(source, R.id.edPhone, "field 'mEdPhone'"), R.id.edPhone, "field 'mEdPhone'");
    target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mEdAddressDetail = finder.castView(finder.findRequiredView(source, R.id.ed_address_detail, "field 'mEdAddressDetail'"), R.id.ed_address_detail, "field 'mEdAddressDetail'");
    target.mCbDefault = finder.castView(finder.findRequiredView(source, R.id.cb_default, "field 'mCbDefault'"), R.id.cb_default, "field 'mCbDefault'");
    View view;
    // A required view missing from the layout makes binding fail, and the string names the binding
    // in that failure.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new EditAddressClickListener(this, target));
    // The area-selection row gets its own listener instance, separate from the submit button's.
    view = finder.findRequiredView(source, R.id.lay_select_address, "method 'onClick'");
    unbinder.selectAreaView = view;
    view.setOnClickListener(new EditAddressSaveClickListener(this, target));
    return unbinder;
  }

  protected EditAddressUnbinder<T> createUnbinder(T target) {
    return new EditAddressUnbinder<>(target);
  }

  protected static class EditAddressUnbinder<T extends EditAddressActivity> implements Unbinder {
    private T target;

    View submitView;

    View selectAreaView;

    protected EditAddressUnbinder(T target) {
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
      target.mEdName = null;
      target.mEdPhone = null;
      target.mTvAddress = null;
      target.mEdAddressDetail = null;
      target.mCbDefault = null;

      // These views are not target fields, so their listeners are removed through the references
      // kept on the unbinder.
      submitView.setOnClickListener(null);
      selectAreaView.setOnClickListener(null);
    }
  }
}
