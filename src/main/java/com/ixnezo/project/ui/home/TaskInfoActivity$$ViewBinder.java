/*
 * Binds the eighteen views of TaskInfoActivity into its fields and returns an unbinder that sets
 * the same eighteen fields back to null. Each view is looked up with findRequiredView and then
 * converted by castView to the type of its field. No listeners are attached here, which leaves the
 * activity to set them on these fields after binding. The unbinder accepts one unbind call and
 * throws on the next.
 */
package com.ixnezo.project.ui.home;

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

public class TaskInfoActivity$$ViewBinder<T extends TaskInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned at the end; it holds only the target, because
    // everything bound here lives in the target's fields.
    TaskInfoUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The id and the field name differ here: the view with id bannerView goes into
    // mBannerLoopView, and the quoted name names the field for error messages.
    view = finder.findRequiredView(source, R.id.bannerView, "field 'mBannerLoopView'");
    target.mBannerLoopView = finder.castView(view, R.id.bannerView, "field 'mBannerLoopView'");
    view = finder.findRequiredView(source, R.id.tvBaoEndDate, "field 'tvBaoEndDate'");
    target.tvBaoEndDate = finder.castView(view, R.id.tvBaoEndDate, "field 'tvBaoEndDate'");
    view = finder.findRequiredView(source, R.id.tvPersonNum, "field 'tvPersonNum'");
    target.tvPersonNum = finder.castView(view, R.id.tvPersonNum, "field 'tvPersonNum'");
    // The two image views bound next receive click listeners in the activity's initView, so they
    // have to be set here before that runs.
    view = finder.findRequiredView(source, R.id.igvCollect, "field 'igvCollect'");
    target.igvCollect = finder.castView(view, R.id.igvCollect, "field 'igvCollect'");
    view = finder.findRequiredView(source, R.id.igvForwarding, "field 'igvForwarding'");
    target.igvForwarding = finder.castView(view, R.id.igvForwarding, "field 'igvForwarding'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDays, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tvDays, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    // castView yields the ProgressBar type the field expects; a view of another type under this id
    // fails at binding rather than when it is first used.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvPercentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tvPercentage, "field 'tvPercentage'");
    view = finder.findRequiredView(source, R.id.tvPutUpDate, "field 'tvPutUpDate'");
    target.tvPutUpDate = finder.castView(view, R.id.tvPutUpDate, "field 'tvPutUpDate'");
    view = finder.findRequiredView(source, R.id.tvMinPeople, "field 'tvMinPeople'");
    target.tvMinPeople = finder.castView(view, R.id.tvMinPeople, "field 'tvMinPeople'");
    view = finder.findRequiredView(source, R.id.tvSponsor, "field 'tvSponsor'");
    target.tvSponsor = finder.castView(view, R.id.tvSponsor, "field 'tvSponsor'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tvCar, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // Another case where id and field differ: bvAdvertising is stored in mImgAd, which the
    // activity later uses as a clickable image.
    view = finder.findRequiredView(source, R.id.bvAdvertising, "field 'mImgAd'");
    target.mImgAd = finder.castView(view, R.id.bvAdvertising, "field 'mImgAd'");
    // The apply button is the last field set, and the activity attaches its click listener only
    // after bind returns.
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    return viewBinding;
  }

  /**
   * Kept as a separate method so that a subclass of this binder can return its own unbinder type.
   */
  protected TaskInfoUnbinder<T> createUnbinder(T target) {
    return new TaskInfoUnbinder<T>(target);
  }

  protected static class TaskInfoUnbinder<T extends TaskInfoActivity> implements Unbinder {
    private T target;

    protected TaskInfoUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after unbindViews makes a second unbind throw IllegalStateException instead
     * of clearing fields of a released activity again.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Each field set in bind is cleared here, eighteen in all; a field added to bind also needs a
     * line here to be released.
     */
    protected void unbindViews(T target) {
      target.mBannerLoopView = null;
      target.tvBaoEndDate = null;
      target.tvPersonNum = null;
      target.igvCollect = null;
      target.igvForwarding = null;
      target.tvTitle = null;
      target.tvDays = null;
      target.tvPrice = null;
      target.progressBar = null;
      target.tvPercentage = null;
      target.tvPutUpDate = null;
      target.tvMinPeople = null;
      target.tvSponsor = null;
      target.tvArea = null;
      target.tvCar = null;
      target.tvContent = null;
      target.mImgAd = null;
      target.btnApply = null;
    }
  }
}
