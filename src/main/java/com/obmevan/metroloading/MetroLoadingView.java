/*
 * Draws a row of indicators that each cross the view on a cubic easing curve. Each starts one
 * interval after the previous one, and the whole cycle lasts duration plus interval times number.
 * The constructor reads styled attributes and builds one Indicator per slot. a() records a start
 * time and begins a redraw loop: each onDraw places the indicators for the elapsed time and posts
 * the next frame while running is true. b() and detaching clear that flag, which ends the loop.
 */
package com.obmevan.metroloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仿 Metro 风格的加载动画: number 个指示块依次从左侧进入, 中间放慢, 再加速从右侧离开, 循环往复.
 * a() 开始, b() 停止, c() 是否正在运行.
 */
public class MetroLoadingView extends View {

  /**
   * Any transform or color-mode value other than these two takes the middle-peaked branch in
   * onDraw.
   */
  private static final int TRANSFORM_NONE = 0;
  private static final int TRANSFORM_LINEAR = 1;

  private int shape;
  private int color;
  private int indicatorWidth;
  private int indicatorHeight;
  private int indicatorRadius;
  private int number;
  private int duration;
  private int interval;
  private int transform;
  private int transformWidth;
  private int transformHeight;
  private int transformRadius;
  private int transformColor;
  private int transformColorMode;
  private boolean fade;

  private Indicator[] indicators;
  private boolean running;
  private long startTime;

  public MetroLoadingView(Context context) {
    this(context, null);
  }

  public MetroLoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MetroLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MetroLoadingView, defStyleAttr, 0);
    shape = a.getInt(R.styleable.MetroLoadingView_indicator, 1);
    color = a.getColor(R.styleable.MetroLoadingView_indicator_color, 0xFF3F8CE8);
    indicatorWidth = a.getDimensionPixelSize(R.styleable.MetroLoadingView_indicator_width, (int) (6 * density));
    indicatorHeight = a.getDimensionPixelSize(R.styleable.MetroLoadingView_indicator_height, (int) (6 * density));
    indicatorRadius = a.getDimensionPixelSize(R.styleable.MetroLoadingView_indicator_radius, (int) (3 * density));
    boolean hasShadow = a.getBoolean(R.styleable.MetroLoadingView_has_shadow, false);
    int shadowColor = a.getColor(R.styleable.MetroLoadingView_shadow_color, 0x40000000);
    // number and duration are kept at least 1, so the cycle used as a modulus and the divisor in
    // onDraw are never zero.
    number = Math.max(1, a.getInt(R.styleable.MetroLoadingView_number, 5));
    duration = Math.max(1, a.getInt(R.styleable.MetroLoadingView_duration_in_mills, 2000));
    interval = Math.max(0, a.getInt(R.styleable.MetroLoadingView_interval_in_mills, 150));
    transform = a.getInt(R.styleable.MetroLoadingView_transform, TRANSFORM_NONE);
    transformWidth = a.getDimensionPixelSize(R.styleable.MetroLoadingView_transform_width, indicatorWidth);
    transformHeight = a.getDimensionPixelSize(R.styleable.MetroLoadingView_transform_height, indicatorHeight);
    transformRadius = a.getDimensionPixelSize(R.styleable.MetroLoadingView_transform_radius, indicatorRadius);
    transformColor = a.getColor(R.styleable.MetroLoadingView_transform_color, color);
    transformColorMode = a.getInt(R.styleable.MetroLoadingView_transform_color_mode, TRANSFORM_NONE);
    fade = a.getBoolean(R.styleable.MetroLoadingView_fade, false);
    a.recycle();

    indicators = new Indicator[number];
    for (int i = 0; i < number; i++) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      if (hasShadow) {
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(shadowColor);
        indicators[i] = new Indicator(paint, shadowPaint);
      } else {
        indicators[i] = new Indicator(paint);
      }
      indicators[i].setShape(shape);
      indicators[i].setTransformMode(transformColorMode);
    }
  }

  /** 开始动画 */
  public void a() {
    if (!running) {
      running = true;
      // Frames measure time from this uptime base, so starting again after b() begins a fresh
      // cycle at the left.
      startTime = SystemClock.uptimeMillis();
      postInvalidateOnAnimation();
    }
  }

  /** 停止动画 */
  public void b() {
    running = false;
    // The frame drawn here returns early because running is false, which leaves the view blank and
    // posts no further frame.
    invalidate();
  }

  /** 动画是否在运行 */
  public boolean c() {
    return running;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height fits two of the tallest indicator, counting a circle's diameter. With the defaults of
    // 6dp size and 3dp radius, it is 12dp plus vertical padding.
    int size = Math.max(Math.max(indicatorHeight, transformHeight), 2 * Math.max(indicatorRadius, transformRadius));
    int height = size * 2 + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDetachedFromWindow() {
    running = false;
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!running) {
      return;
    }
    int left = getPaddingLeft();
    int width = getWidth() - left - getPaddingRight();
    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    // With the defaults (2000 ms, 150 ms, 5 indicators) a cycle is 2750 ms. Indicator 4 runs from
    // 600 to 2600 ms, which leaves 150 ms with nothing drawn before the loop repeats.
    long cycle = duration + (long) interval * number;
    long elapsed = (SystemClock.uptimeMillis() - startTime) % cycle;
    for (int i = 0; i < number; i++) {
      long t = elapsed - (long) interval * i;
      // An indicator outside its own window is not drawn at all, so it appears only after its
      // delay has passed.
      if (t < 0 || t > duration) {
        continue;
      }
      // p runs from 0 to 1 over the indicator's window. The cubic maps it to 0, 0.5 and 1 at the
      // left, middle and right, and p = 0.25 gives 0.4375 of the width.
      float p = t / (float) duration;
      // fast at both sides, slow in the middle
      float x = 4 * (p - 0.5f) * (p - 0.5f) * (p - 0.5f) + 0.5f;
      // 0 at the sides, 1 in the middle
      float middle = 1 - Math.abs(2 * p - 1);
      // Linear mode grows from the base size at the left to the transform size at the right.
      // Otherwise the size peaks in the middle; for example, p = 0.25 gives k = 0.5.
      float k = transform == TRANSFORM_LINEAR ? p : middle;
      Indicator indicator = indicators[i];
      indicator.setCenterX(left + (int) (x * width));
      indicator.setCenterY(centerY);
      if (transform == TRANSFORM_NONE) {
        indicator.setWidth(indicatorWidth);
        indicator.setHeight(indicatorHeight);
        indicator.setRadius(indicatorRadius);
      } else {
        indicator.setWidth(mix(indicatorWidth, transformWidth, k));
        indicator.setHeight(mix(indicatorHeight, transformHeight, k));
        indicator.setRadius(mix(indicatorRadius, transformRadius, k));
      }
      // Without a color mode, the indicator keeps the color set on its paint in the constructor.
      if (transformColorMode != TRANSFORM_NONE) {
        float c = transformColorMode == TRANSFORM_LINEAR ? p : middle;
        indicator.setColor(mixColor(color, transformColor, c));
      }
      // With fade on, alpha reaches 255 a quarter of the way across and starts falling at three
      // quarters; at p = 0.1 it is 102.
      indicator.setAlpha(fade ? (int) (255 * Math.min(1f, middle * 2)) : 255);
      indicator.draw(canvas);
    }
    postInvalidateOnAnimation();
  }

  private static int mix(int from, int to, float k) {
    // Interpolates and then truncates toward zero: mix(6, 12, 0.5) is 9.
    return (int) (from + (to - from) * k);
  }

  private static int mixColor(int from, int to, float k) {
    int r = mix((from >> 16) & 0xFF, (to >> 16) & 0xFF, k);
    int g = mix((from >> 8) & 0xFF, (to >> 8) & 0xFF, k);
    int b = mix(from & 0xFF, to & 0xFF, k);
    // Alpha is not interpolated, so the result is always fully opaque.
    return 0xFF000000 | (r << 16) | (g << 8) | b;
  }
}
