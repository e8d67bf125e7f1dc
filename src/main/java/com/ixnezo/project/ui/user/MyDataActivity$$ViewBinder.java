/*
 * Wires MyDataActivity to its inflated layout. bind looks up five display views by id, casts each
 * to its field's type and stores it on the activity. It then finds six clickable row layouts and
 * gives each its own listener, built from this binder and the activity. The rows are kept on the
 * returned ViewUnbinder, whose unbind nulls the activity fields and detaches every row listener,
 * and it may be called only once.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDataActivity$$ViewBinder<T extends MyDataActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each row view can be recorded on it as it is found,
    // because clearViews later needs those rows to detach their listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    target.igvHeadPortrait = finder.castView(finder.findRequiredView(source, R.id.igvHeadPortrait, "field 'igvHeadPortrait'"), R.id.igvHeadPortrait, "field 'igvHeadPortrait'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvSex = finder.castView(finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'"), R.id.tvSex, "field 'tvSex'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.mTvMyVehicle = finder.castView(finder.findRequiredView(source, R.id.tv_my_vehicle, "field 'mTvMyVehicle'"), R.id.tv_my_vehicle, "field 'mTvMyVehicle'");
    // The listener goes on the row layout itself, not on a child view; the quoted text names the
    // handler in the error if the row is missing.
    unbinder.headPortraitLayout = finder.findRequiredView(source, R.id.layoutHeadPortail, "method 'onClick'");
    unbinder.headPortraitLayout.setOnClickListener(new MyDataFirstClickListener(this, target));
    unbinder.nameLayout = finder.findRequiredView(source, R.id.layoutName, "method 'onClick'");
    unbinder.nameLayout.setOnClickListener(new MyDataSecondClickListener(this, target));
    unbinder.sexLayout = finder.findRequiredView(source, R.id.layoutSex, "method 'onClick'");
    unbinder.sexLayout.setOnClickListener(new MyDataThirdClickListener(this, target));
    unbinder.addressLayout = finder.findRequiredView(source, R.id.layoutAddress, "method 'onClick'");
    unbinder.addressLayout.setOnClickListener(new MyDataFourthClickListener(this, target));
    unbinder.changePasswordLayout = finder.findRequiredView(source, R.id.layoutChangePassword, "method 'onClick'");
    unbinder.changePasswordLayout.setOnClickListener(new MyDataBindingClickListener(this, target));
    unbinder.myVehicleLayout = finder.findRequiredView(source, R.id.fl_my_vehicle, "method 'onClick'");
    unbinder.myVehicleLayout.setOnClickListener(new MyDataBindingClickListenerB(this, target));
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can return its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MyDataActivity> implements Unbinder {
    private T target;

    View headPortraitLayout;

    View nameLayout;

    View sexLayout;

    View addressLayout;

    View changePasswordLayout;

    View myVehicleLayout;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.igvHeadPortrait = null;
      target.tvName = null;
      target.tvSex = null;
      target.tvAddress = null;
      target.mTvMyVehicle = null;

      // The listeners were built with the activity, so detaching them leaves the row views holding
      // no reference to it.
      headPortraitLayout.setOnClickListener(null);
      nameLayout.setOnClickListener(null);
      sexLayout.setOnClickListener(null);
      addressLayout.setOnClickListener(null);
      changePasswordLayout.setOnClickListener(null);
      myVehicleLayout.setOnClickListener(null);
    }
  }
}
