/*
 * Stacks a hidden header above the content that createRefreshableView makes, and drives a pull
 * gesture through both touch methods. Interception starts once a pull from the top moves down by
 * more than 10 pixels. onTouchEvent then switches the header between the pull and release states,
 * and starts a refresh when released past 60dp. While a refresh runs, touches go to the content
 * until onRefreshComplete.
 */
package com.torvero.android.yst.libs.pullView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torvero.android.yst.libs.pullView.internal.LoadingLayout;

/**
 * A view with a pull-to-refresh header above it: pulling down from the top shows the header ("pull" label), past the
 * threshold it shows the "release" label, and letting go there starts a refresh (the listener's onRefresh) until
 * onRefreshComplete.
 */
public abstract class RefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int THRESHOLD_DP = 60;

	private final LoadingLayout header;
	private final T refreshableView;
	private OnRefreshListener refreshListener;
	/**
	 * -1 means no pull is being tracked; a down event while the content is scrolled away from its
	 * top leaves it at -1.
	 */
	private float downY = -1;
	private boolean releaseReady;
	private boolean refreshing;

	public RefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new LoadingLayout(context, 1, "", "", "");
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Called from the constructor, before any subclass field initializers run, so an
		// implementation must not depend on its own fields.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the content is scrolled to its top, so a pull may start. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setPullLabel(String label) {
		header.setPullLabel(label);
	}

	public void setReleaseLabel(String label) {
		header.setReleaseLabel(label);
	}

	public void setRefreshingLabel(String label) {
		header.setRefreshingLabel(label);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Also serves as the reset path after a cancelled or short pull.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		releaseReady = false;
		header.showResetState();
		header.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		// Only a tracked down followed by a downward move of more than 10 pixels takes the gesture
		// away from the content.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = isReadyForPull() ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && event.getY() - downY > 10) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing || downY < 0) {
			return false;
		}
		float pulled = event.getY() - downY;
		// At density 2 the threshold is 120 pixels.
		float threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			header.setVisibility(pulled > 0 ? VISIBLE : GONE);
			// The header changes state when the pull crosses the threshold; while below it and not
			// release-ready, the pull state is reapplied on every move.
			if (pulled > threshold && !releaseReady) {
				releaseReady = true;
				header.showReleaseState();
			} else if (pulled <= threshold && releaseReady) {
				releaseReady = false;
				header.showResetState();
			} else if (!releaseReady) {
				header.showPullState();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			// A refresh starts only on an up past the threshold with a listener set. A cancel, an
			// up short of the threshold or a missing listener resets the header instead.
			if (event.getAction() == MotionEvent.ACTION_UP && releaseReady && refreshListener != null) {
				refreshing = true;
				header.showRefreshingState();
				refreshListener.onRefresh();
			} else {
				onRefreshComplete();
			}
			return true;
		default:
			return true;
		}
	}
}
