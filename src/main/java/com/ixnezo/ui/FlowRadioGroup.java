/*
 * RadioGroup that lays its visible children out left to right and wraps them onto new rows.
 * onMeasure and onLayout walk the children with the same wrapping rule and spacing fields, so a
 * change to one must be mirrored in the other. GONE children take no space.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.ixnezo.util.DimenUtils;

public class FlowRadioGroup extends RadioGroup {

	private float verticalSpacing = 0;
	private float horizontalSpacing = 0;
	
	public FlowRadioGroup(Context context) {
		super(context);
		verticalSpacing = DimenUtils.dip2px(getContext(), 5);
		horizontalSpacing = DimenUtils.dip2px(getContext(), 5);
	}
	
	public FlowRadioGroup(Context context, AttributeSet as) {
		super(context, as);
		verticalSpacing = DimenUtils.dip2px(getContext(), 5);
		horizontalSpacing = DimenUtils.dip2px(getContext(), 5);
	}

	/**
	 * Only invalidates; the new spacing takes effect the next time measure and layout run.
	 */
	public void setSpacing(float horizontal, int vertical) {
		this.horizontalSpacing = horizontal;
		this.verticalSpacing = vertical;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With an UNSPECIFIED width, widthSize is 0, so every visible child wraps and gets its own
		// row.
		int widthSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0
				: MeasureSpec.getSize(widthMeasureSpec);
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();

		int lineHeight = 0;

		int childCount = getChildCount();
		int top = paddingTop;
		int left = paddingLeft;
		for (int i = 0; i < childCount; i++) {
			View nextChild = getChildAt(i);
			if (nextChild.getVisibility() == View.GONE) {
				continue;
			}
			RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) nextChild.getLayoutParams();
			nextChild.measure(
					getChildMeasureSpec(widthMeasureSpec, paddingLeft + right, layoutParams.width),
					getChildMeasureSpec(heightMeasureSpec, paddingTop + bottom, layoutParams.height)
					);

			int measuredWidth = nextChild.getMeasuredWidth();
			int measuredHeight = nextChild.getMeasuredHeight();

			int maxHeight = Math.max(measuredHeight, lineHeight);

			// Example: widthSize 300, no padding, spacing 10 and children 120 wide. The first two
			// fit at left 0 and 130; the third would end at 380 > 300, so it starts a new row at
			// top lineHeight + 10.
			if (left + measuredWidth + right > widthSize) {
				// The int += float compound assignment truncates the sum to an int.
				top += lineHeight + verticalSpacing;
				left = paddingLeft;
				lineHeight = measuredHeight;
			} else {
				lineHeight = maxHeight;
			}

			// the child starts the current line, so it takes its width there as well
			left += measuredWidth + horizontalSpacing;
		}

		// Width is the full offered size. Height is the last row's bottom plus bottom padding,
		// limited by the spec through resolveSize.
		setMeasuredDimension(widthSize, resolveSize(top + lineHeight + bottom, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();

		int lineHeight = 0;
		int childCount = getChildCount();
		
		for (int i = 0; i < childCount; i++) {

			View nextChild = getChildAt(i);

			if (nextChild.getVisibility() == View.GONE) {
				continue;
			}

			int childWidth = nextChild.getMeasuredWidth();
			int childHeight = nextChild.getMeasuredHeight();

			if (left + childWidth + right > width) {
				left = getPaddingLeft();
				top += lineHeight + verticalSpacing;
				lineHeight = childHeight;
			}
			lineHeight = Math.max(childHeight, lineHeight);
			
			nextChild.layout(left, top, left + childWidth, childHeight + top);

			left += childWidth + horizontalSpacing;
		}
	}
}
