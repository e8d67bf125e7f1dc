/*
 * Button that darkens its background while pressed. ACTION_DOWN puts a colour-matrix filter on the
 * background drawable, and ACTION_UP or ACTION_CANCEL clears it. Every event still goes on to
 * Button's own handling.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class ButtonTouch extends Button {

	/*
	 * 手指按下时按钮背景变暗，手指抬起或取消时恢复。
	 */
	public boolean touchFeedbackEnabled = true;

	private static final float TOUCH_OFFSET = -25f;
	/**
	 * Each colour row adds TOUCH_OFFSET to its own channel and leaves alpha alone, so a red value
	 * of 200 becomes 175; results clamp at 0.
	 */
	private static final float TOUCH_MATRIX[] = { 1, 0, 0, 0, TOUCH_OFFSET, 0,
			1, 0, 0, TOUCH_OFFSET, 0, 0, 1, 0, TOUCH_OFFSET, 0, 0, 0, 1, 0 };

	private ColorMatrixColorFilter touchFilter;

	public ButtonTouch(Context context) {
		super(context);
	}

	public ButtonTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonTouch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (touchFeedbackEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (this.getBackground() != null) {
					// Built on the first press and reused for later ones.
					if (touchFilter == null) {
						touchFilter = new ColorMatrixColorFilter(TOUCH_MATRIX);
					}
					this.getBackground().setColorFilter(touchFilter);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (this.getBackground() != null) {
					this.getBackground().clearColorFilter();
				}
				break;

			default:
				break;
			}
		}

		return super.onTouchEvent(event);
	}

}
