/*
 * Draws a vertical picker around the current item and changes that item by drag or by tap. A drag
 * adds to scrollOffset in moveRows, which steps currentItem by one each time the offset passes
 * half a row and notifies the change listeners at every step. On release the offset snaps back to
 * zero. A tap without a drag selects the row under the finger, counted from the centre. Scroll
 * listeners hear "started" on the first move, and "finished" on release or after a tap that
 * changed rows.
 */
package com.ixnezo.ui.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixnezo.ui.wheel.widget.adapters.ItemWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 竖直排列的若干项, 中间一行为当前项. 上下拖动换项 (松手时停在整行),
 * 点击上下的行选中该行.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int ITEM_COLOR = 0xFF999999;

    private ItemWheelAdapter<?> adapter;
    private int currentItem = 0;
    private boolean drawShadows = true;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();

    /**
     * The rows' pixel shift from rest. Positive moves them down. moveRows steps currentItem
     * whenever the shift passes half a row.
     */
    private float scrollOffset;
    private float lastY;
    private float downY;
    /**
     * True from the first move of a touch until up or cancel, so start and end are each sent once
     * per drag.
     */
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Each row is 40 dp. For example, density 3 gives 120 px, making the view 600 px tall plus
        // padding.
        itemHeight = (int) (40 * density);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(ItemWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Clamps the current item into the new adapter's range. An empty or null adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public ItemWheelAdapter<?> getViewAdapter() {
        return adapter;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** An index outside the items is ignored. */
    public void setCurrentItem(int index, boolean animated) {
        // An index out of range, or equal to the current one, changes nothing and notifies no one.
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        scrollOffset = 0;
        notifyChangingListeners(old, currentItem);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addListener(OnWheelChangedListener listener) {
        addChangingListener(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addListener(OnWheelScrollListener listener) {
        addScrollingListener(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener that adds listeners while being notified does not
        // break the loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding. resolveSize lets the parent's spec shrink this.
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        int count = getItemsCount();
        // half is 3, one more than the two rows drawn on each side, so a row partly scrolled into
        // view is still drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Raises the baseline by half of ascent plus descent, so each row's text is centred
        // vertically on its y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? SELECTED_COLOR : ITEM_COLOR);
            // For example, with a 120 px row in a 600 px view, centerY is 300 and row -1 draws
            // around 180 plus the scroll offset.
            float y = centerY + i * itemHeight + scrollOffset + baseline;
            canvas.drawText(String.valueOf(adapter.getItemText(index)), width / 2f, y, textPaint);
        }
        // Two lines mark the selected band, half a row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, width, centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, width, centerY + itemHeight / 2f, linePaint);
        if (drawShadows) {
            // Fades from translucent white to transparent over 1.5 rows at the top and at the
            // bottom.
            float shadow = itemHeight * 1.5f;
            shadowPaint.setShader(new LinearGradient(0, 0, 0, shadow, 0xCCFFFFFF, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, shadow, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadow, 0xCCFFFFFF,
                    Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadow, width, getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while disabled or empty still consumes the touch, so it does not pass to
        // views beneath.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Stops the parent, such as a ScrollView, from taking over vertical drags
                    // meant for the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    notifyScrollingListenersAboutStart();
                }
                moveRows(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any offset left over, always under half a row, is dropped so the rows snap back
                // into place.
                scrollOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    notifyScrollingListenersAboutEnd();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: 120 px rows in a 600 px view. A tap at y 450 is 150 px from centre,
                    // 150/120 rounds to 1, so the next item is chosen. A tap at 500 rounds to 2.
                    // Out-of-range targets are ignored, but "finished" is still sent.
                    float fromCenter = downY - getHeight() / 2f;
                    int rows = Math.round(fromCenter / itemHeight);
                    if (rows != 0) {
                        setCurrentItem(currentItem + rows, true);
                        notifyScrollingListenersAboutEnd();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the rows by dy pixels; each half row passed changes the current item by one. */
    private void moveRows(float dy) {
        scrollOffset += dy;
        int count = getItemsCount();
        // Loops so one large dy can cross several rows. With 120 px rows, an offset of 200 becomes
        // 80, then -40, moving up two items and sending two change notices.
        while (scrollOffset > itemHeight / 2f && currentItem > 0) {
            scrollOffset -= itemHeight;
            int old = currentItem;
            currentItem--;
            notifyChangingListeners(old, currentItem);
        }
        while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
            scrollOffset += itemHeight;
            int old = currentItem;
            currentItem++;
            notifyChangingListeners(old, currentItem);
        }
        float limit = itemHeight / 2f;
        // At the first or last item the offset is capped at half a row, so the list cannot be
        // dragged past its ends.
        if (currentItem == 0 && scrollOffset > limit) {
            scrollOffset = limit;
        }
        if (currentItem == count - 1 && scrollOffset < -limit) {
            scrollOffset = -limit;
        }
        invalidate();
    }
}
