/*
 * Pull-to-refresh header that inflates its layout into itself and then switches the label text,
 * arrow and progress bar between pull, release, refreshing and reset states. The arrow flips up
 * with a 150 ms rotation on release and flips back down on reset. Both animations keep their end
 * position, so the arrow stays turned between calls. The three labels are set in the constructor
 * and can be replaced later. The class keeps no record of its current state; callers drive it
 * entirely by calling the show methods.
 */
package com.torvero.android.yst.libs.pullView.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvero.yst.util.ResourceUtils;

public class LoadingLayout extends FrameLayout {
	/**
	 * Duration in milliseconds of each arrow flip, up or down.
	 */
	static final int ROTATE_DURATION = 150;

	private final ImageView arrowView;
	private final ProgressBar progressBar;
	private final TextView labelView;

	private final Animation rotateUpAnimation;
	private final Animation rotateDownAnimation;

	private String releaseLabel;
	private String pullLabel;
	private String refreshingLabel;


	public LoadingLayout(Context context, int arrowPos, String releasePrompt, String pullPrompt, String refreshingPrompt) {
		super(context);
		// Passing this as root attaches the inflated children directly to this FrameLayout, so
		// header is this view and the lookups below search those children.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(getContext(), "yst_util_pull_to_refresh_header"), this);
		labelView = (TextView) header.findViewById(ResourceUtils.getViewId(getContext(), "pull_to_refresh_text"));
		arrowView = (ImageView) header.findViewById(ResourceUtils.getViewId(getContext(), "pull_to_refresh_image"));
		progressBar = (ProgressBar) header.findViewById(ResourceUtils.getViewId(getContext(), "pull_to_refresh_progress"));

		final Interpolator interpolator = new LinearInterpolator();
		// Rotates from 0 to -180 degrees about the arrow's own centre (0.5 of its width and
		// height), and fillAfter keeps it pointing up once the animation ends.
		rotateUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(interpolator);
		rotateUpAnimation.setDuration(ROTATE_DURATION);
		rotateUpAnimation.setFillAfter(true);

		// The reverse flip, from -180 back to 0, with the same centre, timing and fillAfter.
		rotateDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(interpolator);
		rotateDownAnimation.setDuration(ROTATE_DURATION);
		rotateDownAnimation.setFillAfter(true);

		this.releaseLabel = releasePrompt;
		this.pullLabel = pullPrompt;
		this.refreshingLabel = refreshingPrompt;

		// Arrow position 2 selects the up-arrow image, and every other value gets the down arrow.
		switch (arrowPos) {
			case 2:
				arrowView.setImageResource(ResourceUtils.getDrawableId(getContext(), "yst_pulltorefresh_up_arrow"));
				break;

			default:
				arrowView.setImageResource(ResourceUtils.getDrawableId(getContext(), "yst_pulltorefresh_down_arrow"));
				break;
		}
	}

	/**
	 * No animation is cleared here, so an arrow left flipped by showReleaseState stays flipped;
	 * only showResetState rotates it back.
	 */
	public void showPullState() {
		labelView.setText(pullLabel);
		arrowView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public void showReleaseState() {
		labelView.setText(releaseLabel);
		// Clearing first makes the flip restart from 0 degrees even if an earlier flip is still
		// running.
		arrowView.clearAnimation();
		arrowView.startAnimation(rotateUpAnimation);
	}

	/**
	 * The new text appears only on the next showPullState or showResetState; the visible label is
	 * not changed now.
	 */
	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void showRefreshingState() {
		labelView.setText(refreshingLabel);
		arrowView.clearAnimation();
		// INVISIBLE keeps the arrow's layout space, unlike the GONE that showPullState uses for
		// the progress bar.
		arrowView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	/**
	 * Visibility is left alone, so after showRefreshingState the arrow stays hidden until
	 * showPullState makes it visible again.
	 */
	public void showResetState() {
		labelView.setText(pullLabel);
		arrowView.clearAnimation();
		arrowView.startAnimation(rotateDownAnimation);
	}

	public void setTextColor(int color) {
		labelView.setTextColor(color);
	}
}
