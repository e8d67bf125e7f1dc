/*
 * A title bar built on RelativeLayout: once its XML children are inflated it caches the two side
 * buttons, the title text and a middle container. Callers then set either a title or a custom
 * middle view. Both paths decide the visibility of the whole bar through setBarVisible, so an
 * empty title hides the bar and a middle view shows it.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnezo.R;

public class ActionBarView extends RelativeLayout {
	public static interface ActionBarCallback {
		public int getLayoutResId();

		public void bindLeftButton(Button btn);

		public void bindRightButton(Button btn);

		public Object getData();

		public void onShow();
		public void onHide();
	}

	private RelativeLayout middleLayout;
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;

	public ActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		middleLayout = (RelativeLayout) findViewById(R.id.rl_middle);
	}

	public void setBarVisible(boolean flag) {
		if (flag) {
			this.setVisibility(VISIBLE);
		} else {
			this.setVisibility(GONE);
		}
	}

	/**
	 * An Integer is treated as a string resource id and a String as literal text. Any other
	 * non-null type leaves the old text in place but still makes the title visible.
	 */
	public void setTitle(Object res) {
		if (res == null) {
			setBarVisible(false);
		} else if (res.equals(0)) {
			setBarVisible(false);
		} else {
			if (res instanceof Integer) {
				titleView.setText((Integer) res);
			} else if (res instanceof String) {
				titleView.setText((String) res);
			}
			titleView.setVisibility(View.VISIBLE);
		}
	}

	public void setMiddleLayout(View view) {
		// The title is hidden so the custom view takes its place. addView appends, so each call
		// stacks one more view inside the middle container.
		titleView.setVisibility(View.GONE);
		middleLayout.addView(view, new FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
		setBarVisible(true);
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public TextView getTitleView() {
		return titleView;
	}
}
