/*
 * Centres the left drawable and the text together as one block by shifting the canvas right before
 * TextView draws them at their normal left-aligned spots; with no left drawable, drawing is
 * unchanged.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawableLeftCenter extends TextView {

    public TextViewDrawableLeftCenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextViewDrawableLeftCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawableLeftCenter(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // The whole text is measured as one line. Example: width 400, text 100, drawable
                // 40, padding 10 gives a body of 150 and a shift of (400 − 150) / 2 = 125.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
