/*
 * Draws a bottom underline whose height and color come from the TvUnderline styled attributes. The
 * line starts just after the left compound drawable, so it runs under the text only, and it is
 * painted after the normal TextView drawing.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixnezo.R;

/**
 * 底边的Textview
 *
 */
public class TextViewUnderlineStartText extends TextView {
    private Paint underlinePaint = new Paint();
    private int underlineHeight = 1;
    private int underlineColor = Color.LTGRAY;

    public TextViewUnderlineStartText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public TextViewUnderlineStartText(Context context) {
        this(context, null);
    }

    public TextViewUnderlineStartText(Context context, AttributeSet attrs) {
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
        // underline_height is read as pixels (default 1) and underline_color defaults to light
        // gray; the finally block recycles the TypedArray even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TvUnderline);

        if (a != null) {
            try {
                underlineHeight = a.getDimensionPixelSize(R.styleable.TvUnderline_underline_height, 1);
                underlineColor = a.getColor(R.styleable.TvUnderline_underline_color, Color.LTGRAY);
                underlinePaint.setColor(underlineColor);
                underlinePaint.setTextSize(this.getTextSize()); 
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] drawables = this.getCompoundDrawables();
        // With no left drawable the line starts at 0, the view's left edge in its own
        // coordinates.
        int startxl = 0;
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                // The start is the drawable's right bound plus the compound padding. Example:
                // bounds right 32 and padding 8 start the line at x 40.
                startxl = getCompoundDrawablePadding() + leftDrawable.getBounds().right; 
            }
        }
        canvas.drawRect(startxl, this.getHeight() - underlineHeight, this.getWidth(), this.getHeight(), underlinePaint);
    }

}
