/*
 * Binds the launch-task detail screen's views onto the activity's fields and attaches click
 * listeners to five of them. bind looks up each view by resource id through Finder and casts it
 * when the field type is narrower than View. For each clickable view it also stores the raw View
 * on an Unbinder, which it returns. That Unbinder holds the target until unbind, which nulls every
 * bound field, detaches the five listeners, and rejects a second call.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

/**
 * T is bounded by the activity type, so one binder serves the activity and any subclass, since all
 * bound fields are reached through target.
 */
public class MyLaunchTaskInfoActivity$$ViewBinder<T extends MyLaunchTaskInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    MyLaunchTaskInfoActivityUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup here is a required one, so a layout without one of these ids fails during bind
    // instead of later; the quoted text names the field for that failure message.
    target.mLoopBanner = finder.castView(finder.findRequiredView(source, R.id.loop_banner, "field 'mLoopBanner'"), R.id.loop_banner, "field 'mLoopBanner'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvDays = finder.castView(finder.findRequiredView(source, R.id.tv_days, "field 'mTvDays'"), R.id.tv_days, "field 'mTvDays'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvDateApply = finder.castView(finder.findRequiredView(source, R.id.tv_date_apply, "field 'mTvDateApply'"), R.id.tv_date_apply, "field 'mTvDateApply'");
    target.mTvDateStart = finder.castView(finder.findRequiredView(source, R.id.tv_date_start, "field 'mTvDateStart'"), R.id.tv_date_start, "field 'mTvDateStart'");
    target.mTvDateEnd = finder.castView(finder.findRequiredView(source, R.id.tv_date_end, "field 'mTvDateEnd'"), R.id.tv_date_end, "field 'mTvDateEnd'");
    target.mTvIssure = finder.castView(finder.findRequiredView(source, R.id.tv_issuer, "field 'mTvIssure'"), R.id.tv_issuer, "field 'mTvIssure'");
    target.mTvRequestArea = finder.castView(finder.findRequiredView(source, R.id.tv_request_area, "field 'mTvRequestArea'"), R.id.tv_request_area, "field 'mTvRequestArea'");
    target.mTvRequestCar = finder.castView(finder.findRequiredView(source, R.id.tv_request_car, "field 'mTvRequestCar'"), R.id.tv_request_car, "field 'mTvRequestCar'");
    target.mTvRequestDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvRequestDesc'"), R.id.tv_desc, "field 'mTvRequestDesc'");
    // The clickable layouts are declared as plain View fields, so no cast is needed; the same View
    // goes to the unbinder so its listener can be removed later.
    View view = finder.findRequiredView(source, R.id.lay_apply, "field 'mLayApply' and method 'onClick'");
    target.mLayApply = view;
    unbinder.layApplyView = view;
    // Each clickable view gets its own listener object, built with this binder and the target.
    view.setOnClickListener(new LaunchTaskInfoClickOne(this, target));
    view = finder.findRequiredView(source, R.id.lay_start, "field 'mLayStart' and method 'onClick'");
    target.mLayStart = view;
    unbinder.layStartView = view;
    view.setOnClickListener(new LaunchTaskInfoClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.lay_end, "field 'mLayEnd' and method 'onClick'");
    target.mLayEnd = view;
    unbinder.layEndView = view;
    view.setOnClickListener(new LaunchTaskInfoClickThree(this, target));
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mTvProgress = finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'"), R.id.tv_progress, "field 'mTvProgress'");
    target.mTvCountLaunch = finder.castView(finder.findRequiredView(source, R.id.tv_launch_count, "field 'mTvCountLaunch'"), R.id.tv_launch_count, "field 'mTvCountLaunch'");
    target.mTvCountMin = finder.castView(finder.findRequiredView(source, R.id.tv_launch_count_min, "field 'mTvCountMin'"), R.id.tv_launch_count_min, "field 'mTvCountMin'");
    target.mTvCountApply = finder.castView(finder.findRequiredView(source, R.id.tv_count_cur_apply, "field 'mTvCountApply'"), R.id.tv_count_cur_apply, "field 'mTvCountApply'");
    target.mTvCountMaxApply = finder.castView(finder.findRequiredView(source, R.id.tv_count_max_apply, "field 'mTvCountMaxApply'"), R.id.tv_count_max_apply, "field 'mTvCountMaxApply'");
    target.mTvCountStart = finder.castView(finder.findRequiredView(source, R.id.tv_count_cur_start, "field 'mTvCountStart'"), R.id.tv_count_cur_start, "field 'mTvCountStart'");
    target.mTvCountMaxStart = finder.castView(finder.findRequiredView(source, R.id.tv_count_max_start, "field 'mTvCountMaxStart'"), R.id.tv_count_max_start, "field 'mTvCountMaxStart'");
    // The button field needs castView to Button, but the unbinder keeps the uncast View because it
    // only ever clears the listener.
    view = finder.findRequiredView(source, R.id.btnGoPay, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = finder.castView(view, R.id.btnGoPay, "field 'mBtnComplete'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new LaunchTaskInfoClickFour(this, target));
    // Same pattern as the button: a cast copy for the ImageView field and the plain View for the
    // unbinder.
    view = finder.findRequiredView(source, R.id.img_ad, "field 'mImgCoverAd' and method 'onClick'");
    target.mImgCoverAd = finder.castView(view, R.id.img_ad, "field 'mImgCoverAd'");
    unbinder.imgAdView = view;
    view.setOnClickListener(new LaunchTaskInfoClickFive(this, target));
    target.mTvCountEnd = finder.castView(finder.findRequiredView(source, R.id.tv_count_cur_end, "field 'mTvCountEnd'"), R.id.tv_count_cur_end, "field 'mTvCountEnd'");
    target.mTvCountMaxEnd = finder.castView(finder.findRequiredView(source, R.id.tv_count_max_end, "field 'mTvCountMaxEnd'"), R.id.tv_count_max_end, "field 'mTvCountMaxEnd'");
    target.mTvStartHint = finder.castView(finder.findRequiredView(source, R.id.tv_start_hint, "field 'mTvStartHint'"), R.id.tv_start_hint, "field 'mTvStartHint'");
    target.mTvEndHint = finder.castView(finder.findRequiredView(source, R.id.tv_end_hint, "field 'mTvEndHint'"), R.id.tv_end_hint, "field 'mTvEndHint'");
    target.mImgStickStart = finder.castView(finder.findRequiredView(source, R.id.igv_stick_start, "field 'mImgStickStart'"), R.id.igv_stick_start, "field 'mImgStickStart'");
    target.mImgStickEnd = finder.castView(finder.findRequiredView(source, R.id.igv_stick_end, "field 'mImgStickEnd'"), R.id.igv_stick_end, "field 'mImgStickEnd'");
    target.mBtnStatus = finder.castView(finder.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus'"), R.id.btn_status, "field 'mBtnStatus'");
    // The caller must keep this unbinder to clear the bindings later.
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can override it to return an unbinder subclass
   * with more view references.
   */
  protected MyLaunchTaskInfoActivityUnbinder<T> createUnbinder(T target) {
    return new MyLaunchTaskInfoActivityUnbinder<T>(target);
  }

  /**
   * It holds the target and the five clickable views between bind and unbind.
   */
  protected static class MyLaunchTaskInfoActivityUnbinder<T extends MyLaunchTaskInfoActivity> implements Unbinder {
    private T target;

    /**
     * These references let unbindViews detach listeners through its own fields, independent of the
     * target's fields that it nulls.
     */
    View layApplyView;

    View layStartView;

    View layEndView;

    View btnPayView;

    View imgAdView;

    protected MyLaunchTaskInfoActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a repeated call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set, and only then is the reference dropped.
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches the five listeners; it needs the five view
     * fields set, which happens only through bind.
     */
    protected void unbindViews(T target) {
      target.mLoopBanner = null;
      target.mTvTitle = null;
      target.mTvDays = null;
      target.mTvPrice = null;
      target.mTvDateApply = null;
      target.mTvDateStart = null;
      target.mTvDateEnd = null;
      target.mTvIssure = null;
      target.mTvRequestArea = null;
      target.mTvRequestCar = null;
      target.mTvRequestDesc = null;
      // Each listener is removed before the matching target field is nulled, using the view
      // reference kept on the unbinder.
      layApplyView.setOnClickListener(null);
      target.mLayApply = null;
      layStartView.setOnClickListener(null);
      target.mLayStart = null;
      layEndView.setOnClickListener(null);
      target.mLayEnd = null;
      target.mProgressBar = null;
      target.mTvProgress = null;
      target.mTvCountLaunch = null;
      target.mTvCountMin = null;
      target.mTvCountApply = null;
      target.mTvCountMaxApply = null;
      target.mTvCountStart = null;
      target.mTvCountMaxStart = null;
      btnPayView.setOnClickListener(null);
      target.mBtnComplete = null;
      imgAdView.setOnClickListener(null);
      target.mImgCoverAd = null;
      target.mTvCountEnd = null;
      target.mTvCountMaxEnd = null;
      target.mTvStartHint = null;
      target.mTvEndHint = null;
      target.mImgStickStart = null;
      target.mImgStickEnd = null;
      target.mBtnStatus = null;
    }
  }
}
