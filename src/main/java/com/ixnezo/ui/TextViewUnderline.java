/*
 * Draws a filled bar underlineHeight pixels tall across the full width at the bottom edge, on top
 * of the normal TextView drawing, in underlineColor (light gray by default).
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewUnderline extends TextView {
    private Paint underlinePaint = new Paint();
    private int underlineHeight = 1;
    private int underlineColor = Color.LTGRAY;

    public TextViewUnderline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public TextViewUnderline(Context context) {
        this(context, null);
    }

    public TextViewUnderline(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setUnderLineColor(int color) {
        underlineColor = color;
        underlinePaint.setColor(underlineColor);
        invalidate();
    }

    public void setUnderlineHeight(int height) {
        // No invalidate here, so a new height shows only on the next redraw.
        underlineHeight = height;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Gives the paint the default color, since a new Paint's starting color would not match
        // underlineColor.
        underlinePaint.setColor(underlineColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 48 and underlineHeight 1 give a bar from y 47 to 48 across the full
        // width.
        canvas.drawRect(0, this.getHeight() - underlineHeight, this.getWidth(), this.getHeight(), underlinePaint);
    }

}
