/*
 * A footer row that holds a small spinner and a label, centered with 12dp padding. setState picks
 * the label for the state and shows the content again. setFooterVisible hides both children, or
 * shows the label and, only while loading, the spinner.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer for loading more: a tap target, a spinner while loading, or a "no more" notice.
 */
public class LoadMoreLayout extends LinearLayout {

	public enum LoadMoreState {
		STATE_DEFAULT, STATE_LOADING, STATE_NO_DATA
	}

	private final ProgressBar progressBar;
	private final TextView textView;
	private LoadMoreState state = LoadMoreState.STATE_DEFAULT;

	public LoadMoreLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		textView = new TextView(context);
		textView.setPadding(padding, 0, 0, 0);
		addView(progressBar);
		addView(textView);
		setState(LoadMoreState.STATE_DEFAULT);
	}

	/** Hides or shows the footer's content; the footer itself stays in the list. */
	public void setFooterVisible(boolean visible) {
		// The spinner follows the state, so in a non-loading state it stays hidden even when
		// visible is true.
		progressBar.setVisibility(visible && state == LoadMoreState.STATE_LOADING ? View.VISIBLE : View.GONE);
		textView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public LoadMoreState getState() {
		return state;
	}

	public void setState(LoadMoreState state) {
		this.state = state;
		switch (state) {
		case STATE_LOADING:
			textView.setText("正在加载...");
			break;
		case STATE_NO_DATA:
			textView.setText("没有更多了");
			break;
		default:
			textView.setText("点击加载更多");
			break;
		}
		// Every state change shows the content again, undoing an earlier setFooterVisible(false).
		setFooterVisible(true);
	}
}
