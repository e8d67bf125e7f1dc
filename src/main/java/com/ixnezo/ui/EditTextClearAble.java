/*
 * EditText whose right compound drawable acts as a clear button: an ACTION_UP inside its area
 * empties the text. updateCompoundDrawables shows or hides that drawable. The setCompoundDrawables
 * override keeps the last non-null left and right drawables, so hiding the icon does not lose it.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EditTextClearAble extends EditText {

	/**
	 * These fields have no initializers, so any values that setCompoundDrawables stores while the
	 * superclass constructor runs are kept.
	 */
	Drawable leftIcon;

	private Drawable clearIcon;

	private Rect cachedBounds;

	public EditTextClearAble(Context context) {
		super(context);
		init();
	}

	public EditTextClearAble(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextClearAble(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		updateCompoundDrawables();
		addTextChangedListener(new ClearAbleTextWatcher(this));
		setOnFocusChangeListener(new ClearAbleFocusListener(this));
	}



	/**
	 * Updates the compound drawables on the text view to show or hide the clear
	 * icon.
	 */
	final void updateCompoundDrawables() {
	    // The clear icon shows when there is text, or when the text is empty but an error is set.
	    // Empty text with no error shows only leftIcon.
	    if(getText().toString().length()==0){
			if(!TextUtils.isEmpty(getError())){
				setCompoundDrawables(leftIcon, null,clearIcon, null);
			}
			else{
				setCompoundDrawables(leftIcon, null,null, null);
			}
		}
	    else {
	    	setCompoundDrawables(leftIcon, null, clearIcon, null);
		}

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		clearIcon = null;
		cachedBounds = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clearIcon != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// The hit area runs from where the total right padding starts, which covers the
				// drawable and its gap, to the plain right padding. Example: width 300, total
				// right padding 60 and padding 10 accept x between 240 and 290.
				final boolean isClearDrawableClicked = event.getX() > getWidth()
						- getTotalPaddingRight()
						&& event.getX() < getWidth() - getPaddingRight();
				if ((isClearDrawableClicked)) {
					getEditableText().clear();
				}
				break;
			default:
				break;
			}

		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top,
			Drawable right, Drawable bottom) {
		// Save the startup icons so we can get them back at clear time.
		if (right != null) {
			clearIcon = right;
		}
		if (left != null) {
			leftIcon=left;
		}
		 super.setCompoundDrawables(left, top,right, bottom);
	}

}
