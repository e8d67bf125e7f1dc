/*
 * ImageView that can draw a 5-pixel stroked rectangle around its edges over the image. setFrame
 * turns the frame on or off and setStrokeColor changes its colour; both invalidate so the view
 * redraws.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FrameImageView extends ImageView{

	private Paint framePaint;
	
	private int strokeColor = Color.RED;
	
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public FrameImageView(Context context) {
		super(context);
		initPaint();
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		framePaint.setColor(strokeColor);
		invalidate();
	}
	
	private void initPaint(){
        framePaint = new Paint();
        framePaint.setColor(strokeColor);
        framePaint.setStrokeWidth(5);
        framePaint.setStyle(Paint.Style.STROKE);
	}
	
	public boolean frameVisible;
	
	public void setFrame(boolean isFrameVisable){ 
		frameVisible = isFrameVisable;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(frameVisible){
			// The rectangle is taken from the current view bounds on every framed draw.
			if(null ==frameRect ){
				frameRect = new Rect();
			}
			// The canvas is translated by the scroll offset during draw, so adding getScrollX and
			// getScrollY keeps the frame on the visible area. The stroke is centred on these
			// edges, so part of it lies outside the view.
			frameRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            canvas.drawRect(frameRect, framePaint);
		}
	}
	
	Rect frameRect;
}
