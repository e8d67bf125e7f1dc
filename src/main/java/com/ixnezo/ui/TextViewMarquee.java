/*
 * Scrolls the text across the view by posting itself as a Runnable every 5 ms. Each step lowers
 * the scroll x by 2 pixels, moving the text toward the right. When scroll x reaches minus the view
 * width, it jumps to textWidth so the text comes back in from the left. textWidth is measured
 * once, on the first draw.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMarquee extends TextView implements Runnable {
    private int offset;
    private int textWidth;
    private boolean paused = false;
    private boolean textMeasured = false;

    public TextViewMarquee(Context context) {
        super(context);
    }

    public TextViewMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewMarquee(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!textMeasured) {
            measureTextWidth();
            textMeasured = true;
        }
    }

    private void measureTextWidth() {
        TextPaint paint = this.getPaint();
        String str = this.getText().toString();
        textWidth = (int)paint.measureText(str);
    }

    @Override
    public void run() {
        // One step is applied even when paused; the pause only stops reposting.
        offset -= 2;
        scrollTo(offset, 0);
        if (!paused) {
            if (getScrollX() <= -this.getWidth()) {
                scrollTo(textWidth, 0);
                offset = textWidth;
            }
            postDelayed(this, 5);
        }
    }

    public void startScroll() {
        paused = false;
        // Removing pending callbacks first keeps a single posting chain running, however often
        // this is called.
        removeCallbacks(this);
        post(this);
    }

    public void pauseScroll() {
        paused = true;
    }

    public void resetScroll() {
        offset = 0;
        startScroll();
    }

}
