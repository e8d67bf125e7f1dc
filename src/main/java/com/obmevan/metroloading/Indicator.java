/*
 * Holds the size, position, shape, colour and alpha of one indicator block and paints it onto a
 * canvas with the paints it was given. Callers set values through the setters and then call draw.
 * draw copies colour (only in a non-zero transform mode) and alpha into the paints, then paints
 * the shape centred on centerX/centerY. Shape 0 is a rectangle, shape 1 a circle, and any other
 * value draws nothing.
 */
package com.obmevan.metroloading;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Indicator描述“指示块”<br/>
 * 并对其进行绘制
 * 
 */
public class Indicator {

  private int            width;
  private int            height;
  private int            centerX;
  private int            centerY;
  private int            shape;
  private int            alpha       = 255;
  private int            radius;
  private int            color;
  private final Paint    paint;
  private boolean        hasShadow   = false;
  private Paint          shadowPaint;
  /**
   * At 0, draw leaves the paint's own colour in place and color is ignored.
   */
  private int            transformMode = 0;

  public Indicator(Paint paint) {
    this.paint = paint;
    this.hasShadow = false;
  }

  /**
   * This constructor turns the shadow on; draw paints it beneath the main shape.
   */
  public Indicator(Paint paint, Paint shadowPaint) {
    this.paint = paint;
    this.shadowPaint = shadowPaint;
    this.hasShadow = true;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getCenterX() {
    return centerX;
  }

  public void setCenterX(int centerX) {
    this.centerX = centerX;
  }

  public int getCenterY() {
    return centerY;
  }

  public void setCenterY(int centerY) {
    this.centerY = centerY;
  }

  public int getShape() {
    return shape;
  }

  public void setShape(int shape) {
    this.shape = shape;
  }

  public int getAlpha() {
    return alpha;
  }

  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  public int getRadius() {
    return radius;
  }

  public void setRadius(int radius) {
    this.radius = radius;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void draw(Canvas canvas) {
    // 非0的颜色变换模式下使用指定颜色
    if (transformMode != 0) {
      paint.setColor(color);
    }
    // Alpha is pushed into the paints on every draw, after the colour that would replace it, so
    // setAlpha applies at the next draw.
    paint.setAlpha(alpha);
    // shadowPaint stays null after the single-paint constructor.
    if (null != shadowPaint) {
      shadowPaint.setAlpha(alpha);
    }
    switch (shape) {
      case 0:
        // 矩形
        if (hasShadow) {
          // The shadow has the main rectangle's size, shifted right and down by a quarter of width
          // and height. For example, centre (100,100), width 40 and height 20 give shadow
          // (90,95)-(130,115) under main (80,90)-(120,110).
          canvas.drawRect((float) (centerX - width * 0.25),
                          (float) (centerY - height * 0.25),
                          (float) (centerX + width * 0.75),
                          (float) (centerY + height * 0.75),
                          shadowPaint);
        }
        canvas.drawRect((float) (centerX - width * 0.5),
                        (float) (centerY - height * 0.5),
                        (float) (centerX + width * 0.5),
                        (float) (centerY + height * 0.5),
                        paint);
        break;
      case 1:
        // 圆形
        if (hasShadow) {
          // The shadow has the same radius, with its centre moved by half the radius: radius 20 at
          // (50,50) puts it at (60,60).
          canvas.drawCircle((float) (centerX + radius * 0.5), (float) (centerY + radius * 0.5), radius, shadowPaint);
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
        break;
    }
  }

  public void setTransformMode(int transformMode) {
    this.transformMode = transformMode;
  }
}
