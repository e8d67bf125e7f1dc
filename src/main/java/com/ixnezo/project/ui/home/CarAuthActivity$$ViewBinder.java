/*
 * Binds the car certification screen's views into CarAuthActivity's fields and sends taps on four
 * views to its onClick. It returns an unbinder that reverses both. For each id, bind looks the
 * view up in source through the Finder and casts it into the target field. For each clickable view
 * it keeps the View in the unbinder so the listener can be detached later. Taps pass through
 * DebouncingOnClickListener, which drops rapid repeats before onClick runs. The returned unbinder
 * works once; a second unbind throws.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class CarAuthActivity$$ViewBinder<T extends CarAuthActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded in it as soon as its
    // listener is attached.
    CarAuthActivity$$ViewBinder.CarAuthUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the field in that error; castView then checks the view against the field's type.
    target.gv_car_photo = finder.castView(finder.findRequiredView(source, R.id.gv_car_photo, "field 'gv_car_photo'"), R.id.gv_car_photo, "field 'gv_car_photo'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'"), R.id.tvModel, "field 'tvModel'");
    target.tvAuthArea = finder.castView(finder.findRequiredView(source, R.id.tvAuthArea, "field 'tvAuthArea'"), R.id.tvAuthArea, "field 'tvAuthArea'");
    target.tvAboutPrice = finder.castView(finder.findRequiredView(source, R.id.tvAboutPrice, "field 'tvAboutPrice'"), R.id.tvAboutPrice, "field 'tvAboutPrice'");
    target.edCarNumber = finder.castView(finder.findRequiredView(source, R.id.edCarNumber, "field 'edCarNumber'"), R.id.edCarNumber, "field 'edCarNumber'");
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.igvDriverLicense, "field 'igvDriverLicense' and method 'onClick'");
    target.igvDriverLicense = finder.castView(view, R.id.igvDriverLicense, "field 'igvDriverLicense'");
    // Kept so clearFields can remove this listener; it is the same view as
    // target.igvDriverLicense.
    unbinder.licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three views only forward clicks, so no target field is assigned and only the
    // unbinder keeps them.
    view = finder.findRequiredView(source, R.id.layoutModel, "method 'onClick'");
    unbinder.modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutAboutPrice, "method 'onClick'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.igvGuide, "method 'onClick'");
    unbinder.guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder type.
   */
  protected CarAuthActivity$$ViewBinder.CarAuthUnbinder<T> createUnbinder(T target) {
    return new CarAuthUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the four views that carry listeners; the view fields are filled
   * by bind, never by the constructor.
   */
  protected static class CarAuthUnbinder<T extends CarAuthActivity> implements Unbinder {
    private T target;

    View licenseView;

    View modelView;

    View priceView;

    View guideView;

    protected CarAuthUnbinder(T target) {
      this.target = target;
    }

    /**
     * target becomes null after the first call, which is how a repeated unbind is detected;
     * dropping it also releases the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.gv_car_photo = null;
      target.tvModel = null;
      target.tvAuthArea = null;
      target.tvAboutPrice = null;
      target.edCarNumber = null;
      // Listeners are cleared through the unbinder's own references because the click-only views
      // have no field on the target.
      licenseView.setOnClickListener(null);
      target.igvDriverLicense = null;
      modelView.setOnClickListener(null);
      priceView.setOnClickListener(null);
      guideView.setOnClickListener(null);
    }
  }
}
