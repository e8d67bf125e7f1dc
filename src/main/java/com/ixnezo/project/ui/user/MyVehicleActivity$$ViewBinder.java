/*
 * Binds the views of MyVehicleActivity for ButterKnife. bind casts five required views into the
 * target's fields and attaches a click listener to layoutModify, which it also stores in the
 * VehicleUnbinder it returns. That unbinder's unbind clears the listener and nulls all six fields,
 * and it throws if called a second time.
 */
package com.ixnezo.project.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

@SuppressWarnings({ "ALL", "unchecked" })
public class MyVehicleActivity$$ViewBinder<T extends MyVehicleActivity>
		implements ViewBinder<T> {

	// Any id missing from source makes findRequiredView throw, with the field named in the
	// message.
	@Override public Unbinder bind(Finder finder, T target,
			Object source) {
		VehicleUnbinder<T> unbinder = createUnbinder(target);
		target.tvModel = finder.castView((View) finder.findRequiredView(
				source, R.id.tvModel, "field 'tvModel'"), R.id.tvModel,
				"field 'tvModel'");
		target.tvAuthArea = finder.castView((View) finder.findRequiredView(
				source, R.id.tvAuthArea, "field 'tvAuthArea'"), R.id.tvAuthArea,
				"field 'tvAuthArea'");
		target.tvAuthStatus = finder.castView((View) finder.findRequiredView(
				source, R.id.tvAuthStatus, "field 'tvAuthStatus'"),
				R.id.tvAuthStatus, "field 'tvAuthStatus'");
		target.tvErrorInfo = finder.castView((View) finder.findRequiredView(
				source, R.id.tvErrorInfo, "field 'tvErrorInfo'"),
				R.id.tvErrorInfo, "field 'tvErrorInfo'");
		target.mIgvVehiclePhoto = finder.castView((View) finder.findRequiredView(
				source, R.id.igv_vehicle_photo, "field 'mIgvVehiclePhoto'"),
				R.id.igv_vehicle_photo, "field 'mIgvVehiclePhoto'");
		View view = finder.findRequiredView(source, R.id.layoutModify,
				"field 'layoutModify' and method 'onClick'");
		// layoutModify is declared as a plain View, so it needs no cast.
		target.layoutModify = view;
		unbinder.layoutModifyView = view;
		view.setOnClickListener(new MyVehicleClickListener(this, target));
		return unbinder;
	}

	protected VehicleUnbinder<T> createUnbinder(T target) {
		return new VehicleUnbinder<T>(target);
	}

	protected static class VehicleUnbinder<T extends MyVehicleActivity>
			implements Unbinder {

		/**
		 * Set to null by unbind; a null target means the bindings were already cleared.
		 */
		private T target;
		View layoutModifyView;

		protected VehicleUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			target = null;
		}

		/**
		 * Clears the listener through the stored view, so it relies on bind having set
		 * layoutModifyView first.
		 */
		protected void unbindViews(T target) {
			target.tvModel = null;
			target.tvAuthArea = null;
			target.tvAuthStatus = null;
			target.tvErrorInfo = null;
			target.mIgvVehiclePhoto = null;
			layoutModifyView.setOnClickListener(null);
			target.layoutModify = null;
		}
	}
}
