/*
 * Lets a long press on any child start a visual drag. The layout's own touch listener records the
 * down point and the child under it; the long-click callback then snapshots that child into a
 * DrawView overlay. The overlay follows the finger and is removed on ACTION_UP. DragListener hears
 * the drag start, then the child under the finger on each move and at release. ACTION_DOWN must
 * set pressedView before onLongClick can act.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 里面所有的View都可以被拖动
 * 
 */
public class TouchDragFrameLayout extends FrameLayout implements View.OnLongClickListener, View.OnTouchListener {

    /**
     * onDragStart gets the dragged child; onDragMove and onDragEnd get whatever child is under the
     * finger, or null when there is none.
     */
    public interface DragListener {
        public void onDragStart(View view);

        public void onDragMove(View touchWith);

        public void onDragEnd(View touchWith);
    }

    private DrawView dragView;
    private int downX;
    private int downY;
    private boolean dragging;
    /**
     * Children added through addView(View, LayoutParams), used for hit testing; a HashSet has no
     * defined order, so for overlapping children any matching one may be returned.
     */
    private Set<View> childViews = new HashSet<View>();

    private View pressedView;
    private DragListener dragListener;

    public TouchDragFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnLongClickListener(this);
        setOnTouchListener(this);
    }

    public TouchDragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(this);
        setOnTouchListener(this);
    }

    public TouchDragFrameLayout(Context context) {
        super(context);
        setOnLongClickListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Keeps the overlay out of hit testing when it arrives through this overload.
        if (child != dragView) {
            childViews.add(child);
        }
    }

    /**
     * 开始拖动
     */
    private void startDrag(View v) {
        // Prevents a second overlay while one drag is still active.
        if (dragging) {
            return;
        }
        dragging = true;
        // The drawing cache is turned on only long enough to get the bitmap that the DrawView
        // constructor passes to Bitmap.createBitmap.
        v.setDrawingCacheEnabled(true);
        Bitmap b = v.getDrawingCache();
        dragView = new DrawView(this.getContext(), b, downX, downY);
        addView(dragView);
        v.setDrawingCacheEnabled(false);
        if (dragListener != null) {
            dragListener.onDragStart(v);
        }
    }

    /**
     * 根据触摸的坐标寻找相应的被触摸的view
     */
    private View findChildAt(float x, float y) {
        // Bounds are strict, so a point exactly on an edge misses: for a child spanning x 10..110,
        // x 10 misses and x 11 hits. Event and child coordinates are both relative to this layout.
        for (View child : childViews) {
            int l, r, t, b;
            l = child.getLeft();
            r = child.getRight();
            t = child.getTop();
            b = child.getBottom();
            if (l < x && x < r && y > t && y < b) {
                return child;
            }
        }
        return null;
    }

    public void setOnDraListener(DragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Acts only when ACTION_DOWN found a child; returning true consumes the long click.
        if (pressedView != null && !dragging) {
            startDrag(pressedView);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = (int)x;
            downY = (int)y;
            // During a drag the original pressedView is kept, so a new down cannot change the drag
            // source.
            if (!dragging) {
                pressedView = findChildAt(x, y);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragView != null) {
                // The overlay draws centred on these coordinates, so it tracks the finger.
                dragView.x = x;
                dragView.y = y;
                dragView.invalidate();
                if (dragListener != null) {
                    View child = findChildAt(x, y);
                    dragListener.onDragMove(child);
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragView != null) {
                // dragView is cleared from the layout and the field is reset until the next
                // startDrag.
                removeView(dragView);
                dragView = null;
                dragging = false;
                if (dragListener != null) {
                    // The listener gets the child under the release point, which may be null.
                    View child = findChildAt(x, y);
                    dragListener.onDragEnd(child);
                }
            }

            break;
        }
        // Returning false lets this layout's own onTouchEvent still handle the event, and that
        // handling is what detects the long press that calls onLongClick.
        return false;
    }

    /**
     * 内部重新绘制要拖动的图
     * 
     */
    public class DrawView extends View {

        private Paint paint;
        public float x;
        public float y;
        private Bitmap bitmap;
        /**
         * The width is fixed at 300 px and the height keeps the snapshot's aspect ratio, so the
         * overlay size does not depend on the source view.
         */
        private int width = 300;
        private int height = 300;
        private Rect bounds;

        public DrawView(Context context, Bitmap b, int x, int y) {
            super(context);
            bitmap = Bitmap.createBitmap(b);
            if (bitmap != null && bitmap.getWidth() > 0) {
                // Example: a 200×100 snapshot gives height 300 × 100 / 200 = 150.
                height = width * bitmap.getHeight() / bitmap.getWidth();
            }
            this.x = x;
            this.y = y;
            paint = new Paint();
            // An alpha of 220 out of 255 draws the overlay slightly see-through.
            paint.setAlpha(220);
            bounds = new Rect();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap != null) {
                // The bounds are centred on x, y. Example: x 500, y 400 with a 300×150 size gives
                // left 350, top 325, right 650, bottom 475, and the bitmap is scaled into that
                // rectangle.
                bounds.left = (int)x - width / 2;
                bounds.top = (int)y - height / 2;
                bounds.right = (int)x + width / 2;
                bounds.bottom = (int)y + height / 2;
                canvas.drawBitmap(bitmap, null, bounds, paint);
            }
        }

    }

}
