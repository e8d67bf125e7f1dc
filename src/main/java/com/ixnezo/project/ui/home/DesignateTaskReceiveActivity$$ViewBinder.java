/*
 * Binds DesignateTaskReceiveActivity's four text views into its fields and attaches click
 * listeners to the accept and decline buttons. It returns an unbinder that nulls those fields and
 * detaches both listeners. The unbinder relies on bind having stored the two button views first.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class DesignateTaskReceiveActivity$$ViewBinder<T extends DesignateTaskReceiveActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ReceiveBindingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id or wrong view type fails here at bind time, with the quoted description naming
    // the field.
    target.tvFromDate = finder.castView(finder.findRequiredView(source, R.id.tvFromDate, "field 'tvFromDate'"), R.id.tvFromDate, "field 'tvFromDate'");
    target.tvToDate = finder.castView(finder.findRequiredView(source, R.id.tvToDate, "field 'tvToDate'"), R.id.tvToDate, "field 'tvToDate'");
    target.tvDaysNum = finder.castView(finder.findRequiredView(source, R.id.tvDaysNum, "field 'tvDaysNum'"), R.id.tvDaysNum, "field 'tvDaysNum'");
    target.tvReward = finder.castView(finder.findRequiredView(source, R.id.tvReward, "field 'tvReward'"), R.id.tvReward, "field 'tvReward'");
    // The two buttons are not fields of the activity. The unbinder keeps them only so clearViews
    // can remove their listeners.
    view = finder.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    viewBinding.acceptView = view;
    view.setOnClickListener(new ReceiveActivityClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btnNotAccept, "method 'onClick'");
    viewBinding.notAcceptView = view;
    view.setOnClickListener(new ReceiveActivityClickListener2(this,target));
    return viewBinding;
  }

  protected ReceiveBindingUnbinder<T> createUnbinder(T target) {
    return new ReceiveBindingUnbinder<>(target);
  }

  protected static class ReceiveBindingUnbinder<T extends DesignateTaskReceiveActivity> implements Unbinder {
    private T target;

    View acceptView;
    View notAcceptView;

    protected ReceiveBindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so calling it again throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tvFromDate = null;
      target.tvToDate = null;
      target.tvDaysNum = null;
      target.tvReward = null;
      acceptView.setOnClickListener(null);
      notAcceptView.setOnClickListener(null);
    }
  }
}
