/*
 * Adds no behaviour of its own: both constructors pass straight to FlowRadioGroup, which does all
 * the layout.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动换行排列子 View 的布局 (同 FlowRadioGroup).
 */
public class FlowLayout extends FlowRadioGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
