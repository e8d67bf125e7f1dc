/*
 * Binds the views of MyTaskInfoActivity for ButterKnife. bind creates a TaskInfoUnbinder first,
 * then finds each required view in source and casts it into the matching target field. It attaches
 * click listeners to the start, end and ad images and records those three views in the unbinder.
 * The returned unbinder later clears the three listeners and nulls every field bind set, and it
 * can be used only once.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

@SuppressWarnings({ "ALL", "unchecked" })
public class MyTaskInfoActivity$$ViewBinder<T extends MyTaskInfoActivity>
		implements ViewBinder<T> {

	// Each findRequiredView call throws if source has no view with that id, so every id here must
	// exist in the inflated layout. The description string names the field, and for clickable
	// views also the onClick method, for that error message.
	@Override public Unbinder bind(Finder finder, T target,
			Object source) {
		// Created before any lookup so that each clickable view can be stored in it as soon as it
		// is found.
		TaskInfoUnbinder<T> unbinder = createUnbinder(target);
		target.mLoopBanner = finder.castView((View) finder.findRequiredView(
				source, R.id.loop_banner, "field 'mLoopBanner'"),
				R.id.loop_banner, "field 'mLoopBanner'");
		// One lookup serves three uses: the same view object fills the field, fills the unbinder
		// slot and gets the listener.
		View view = finder.findRequiredView(source, R.id.img_start,
				"field 'mImgStart' and method 'onClick'");
		target.mImgStart = finder.castView(view, R.id.img_start,
				"field 'mImgStart'");
		// Kept here because unbindViews removes the listener through this reference, not through
		// the target field it nulls.
		unbinder.startImageView = view;
		// Each clickable view gets its own listener class, built from this binder and the target
		// activity.
		view.setOnClickListener(new TaskInfoClickOne(this, target));
		view = finder.findRequiredView(source, R.id.img_end,
				"field 'mImgEnd' and method 'onClick'");
		target.mImgEnd = finder.castView(view, R.id.img_end, "field 'mImgEnd'");
		unbinder.endImageView = view;
		view.setOnClickListener(new TaskInfoClickTwo(this, target));
		target.mTvTitle = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title,
				"field 'mTvTitle'");
		target.mTvDays = finder.castView((View) finder.findRequiredView(source,
				R.id.tv_days, "field 'mTvDays'"), R.id.tv_days, "field 'mTvDays'");
		target.mTvPrice = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price,
				"field 'mTvPrice'");
		target.mTvDateStart = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_date_start,
						"field 'mTvDateStart'"), R.id.tv_date_start,
				"field 'mTvDateStart'");
		target.mTvDateEnd = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_date_end, "field 'mTvDateEnd'"),
				R.id.tv_date_end, "field 'mTvDateEnd'");
		target.mTvStatusStart = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_status_start, "field 'mTvStatusStart'"),
				R.id.tv_status_start, "field 'mTvStatusStart'");
		target.mTvStatusEnd = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_status_end, "field 'mTvStatusEnd'"),
				R.id.tv_status_end, "field 'mTvStatusEnd'");
		target.mTvEndTip = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_tip, "field 'mTvEndTip'"), R.id.tv_tip,
				"field 'mTvEndTip'");
		target.mTvIssure = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_issuer, "field 'mTvIssure'"), R.id.tv_issuer,
				"field 'mTvIssure'");
		target.mTvRequestArea = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_request_area, "field 'mTvRequestArea'"),
				R.id.tv_request_area, "field 'mTvRequestArea'");
		target.mTvRequestCar = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_request_car, "field 'mTvRequestCar'"),
				R.id.tv_request_car, "field 'mTvRequestCar'");
		target.mTvRequestDesc = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_desc, "field 'mTvRequestDesc'"), R.id.tv_desc,
				"field 'mTvRequestDesc'");
		view = finder.findRequiredView(source, R.id.img_ad,
				"field 'mImgAd' and method 'onClick'");
		target.mImgAd = finder.castView(view, R.id.img_ad, "field 'mImgAd'");
		unbinder.adImageView = view;
		view.setOnClickListener(new TaskInfoClickThree(this, target));
		return unbinder;
	}

	// Protected factory, so a subclass of this binder can supply an unbinder that clears more
	// fields.
	protected TaskInfoUnbinder<T> createUnbinder(T target) {
		return new TaskInfoUnbinder<T>(target);
	}

	protected static class TaskInfoUnbinder<T extends MyTaskInfoActivity>
			implements Unbinder {

		/**
		 * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
		 * detected.
		 */
		private T target;
		View startImageView;
		View endImageView;
		View adImageView;

		protected TaskInfoUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			target = null;
		}

		/**
		 * Clears each listener before nulling its field. The stored views are set only by bind, so
		 * running this on an unbinder that bind did not fill throws NullPointerException.
		 */
		protected void unbindViews(T target) {
			target.mLoopBanner = null;
			startImageView.setOnClickListener(null);
			target.mImgStart = null;
			endImageView.setOnClickListener(null);
			target.mImgEnd = null;
			target.mTvTitle = null;
			target.mTvDays = null;
			target.mTvPrice = null;
			target.mTvDateStart = null;
			target.mTvDateEnd = null;
			target.mTvStatusStart = null;
			target.mTvStatusEnd = null;
			target.mTvEndTip = null;
			target.mTvIssure = null;
			target.mTvRequestArea = null;
			target.mTvRequestCar = null;
			target.mTvRequestDesc = null;
			adImageView.setOnClickListener(null);
			target.mImgAd = null;
		}
	}
}
