/*
 * Hosts up to three children, a left menu, a content view and a right menu (indexes 0, 1 and 2),
 * and slides all of them sideways by one shared offset. Touch handling changes offset while
 * dragging; on release it sets menuState to 0 or invalidState from how far the drag got.
 * computeScroll then steps offset toward 0 or menuWidth, and each step calls requestLayout so
 * onLayout moves the children. onMeasure must run before onLayout, because it fills the child
 * fields and captures the menu widths.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingMenuView extends ViewGroup {

    /**
     * state is STATE_DRAGGING only while an accepted move is under way; computeScroll animates
     * only in STATE_IDLE, so the settle animation never fights the finger.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_DRAGGING = 0x01;

    /**
     * Pixels moved per computeScroll call: with menuWidth 200 and offset 100 after release,
     * opening goes 130, 160, 190, then clamps to 200.
     */
    private final static int SCROLL_STEP = 30;
    /**
     * Holds defaultState (0) when offset should settle at 0, and invalidState (-1) when it should
     * settle at menuWidth; openMenu, closeMenu and isClosed all read it.
     */
    private int menuState = 0;
    private final int invalidState = -1;
    private final int defaultState = 0;
    /**
     * 左侧菜单布局
     */
    private View leftMenu;
    /**
     * 中间内容布局
     */
    private View contentView;

    /**
     * 右侧菜单布局
     */
    private View rightMenu;

    /**
     * Captured once in onMeasure, the same way as menuWidth.
     */
    private int rightMenuWidth;
    /**
     * 左侧菜单宽度
     */
    private int menuWidth;

    /**
     * 滑动后偏移量
     */
    private float offset;

    /**
     * 滑动后需要改变到的偏移量
     */
    private float pendingOffset;

    /**
     * 上次触碰的偏移量
     */
    private float lastX;
    /**
     * downX is the ACTION_DOWN position, used to measure total travel against the 20 and 50 pixel
     * thresholds below.
     */
    private float downX;
    private float downY;
    private int state = STATE_IDLE;

    /**
     * 滑动的阈值
     */
    private int touchSlop;

    public SlidingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public SlidingMenuView(Context context) {
        super(context);
        initTouchSlop();
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted on ACTION_DOWN, so children still get the gesture start; only a
        // later move can be taken over.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动菜单显示状态，拦截滑动消息
                if (lastX > offset && (ev.getX() - downX) > 20) {
                    // With more than 20 px of rightward travel, a step that is still moving right
                    // since the last event is left to the children.
                    if (isMovingRight(lastX, ev.getX())) {
                        break;
                    }
                    lastX = ev.getX();
                    // Returns true only while menuState is invalidState, so with menuState 0 the
                    // children keep every move.
                    return menuState == invalidState;

                } else if (lastX > offset && (ev.getX() - downX) < -20) {
                    lastX = ev.getX();
                    return menuState == invalidState;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event != null) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 滑动完成之后，由offset和menuState决定最终菜单滑动到哪里
                if (menuState == 0) {
                    // Worked thresholds with menuWidth 300: from menuState 0 a release past 99 px
                    // (0.33 × 300) switches to invalidState; from invalidState a release below 198
                    // px (0.66 × 300) returns to 0.
                    if (offset > menuWidth * 0.33) {
                        menuState = invalidState;
                    } else {
                        menuState = 0;
                    }
                } else if (menuState == invalidState) {
                    if (offset < menuWidth * 0.66) {
                        menuState = 0;
                    } else {
                        menuState = invalidState;
                    }
                }
                // Going idle and invalidating makes the next draw call computeScroll, which runs
                // the settle animation toward the chosen end.
                state = STATE_IDLE;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动中，移动菜单
                if (lastX > offset && Math.abs(event.getX() - lastX) > 5 && Math.abs(downX - event.getX()) > 50) {
                    state = STATE_DRAGGING;
                    offset += event.getX() - lastX;
                    if (isMovingRight(lastX, event.getX())) {
                        // The clamp follows the direction: rightward steps cap offset at menuWidth
                        // and leftward steps floor it at 0.
                        offset = offset > menuWidth ? menuWidth : offset;
                    } else {
                        offset = offset < 0 ? 0 : offset;
                    }
                    if (leftMenu != null) {
                        if (offset > 0) {
                            leftMenu.setVisibility(VISIBLE);
                        } else if (offset < 0) {
                            leftMenu.setVisibility(GONE);
                        }
                    }
                    lastX = event.getX();
                    // Each accepted step re-runs onLayout so the children follow the finger.
                    requestLayout();
                } else {
                    return false;
                }
                break;
            }
        }
        // DOWN, UP, CANCEL, accepted moves and a null event all report the event as consumed.
        return true;
    }

    /**
     * True only for a strictly positive difference; callers pass lastX as the first argument.
     */
    private boolean isMovingRight(float downX, float moveX) {
        return (moveX - downX) > 0;
    }

    /**
     * Each call moves offset by at most SCROLL_STEP toward its target, then postInvalidate
     * schedules another draw and therefore another call, until the target is reached; the
     * negative-offset branch walks back up to 0 the same way.
     */
    @Override
    public void computeScroll() {
        // 滑动完成之后，执行弹动动画
        if (state == STATE_IDLE) {
            if (menuState == invalidState) {
                if (offset < menuWidth) {
                    offset = (offset + SCROLL_STEP) > menuWidth ? menuWidth : offset + SCROLL_STEP;
                    postInvalidate();
                    requestLayout();
                }
            } else if (menuState == defaultState) {
                if (offset > 0) {
                    offset = (offset - SCROLL_STEP) > 0 ? offset - SCROLL_STEP : 0;
                    postInvalidate();
                    requestLayout();
                } else if (offset < 0) {
                    offset = (offset + SCROLL_STEP) < 0 ? offset + SCROLL_STEP : 0;
                    postInvalidate();
                    requestLayout();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are fetched by index on every measure, so their order in the layout decides
        // their roles.
        leftMenu = getChildAt(0);
        if (leftMenu != null) {
            // The width is captured once from the menu's own first measure and reused afterwards.
            if (menuWidth <= 0) {
                measureChild(leftMenu, widthMeasureSpec, heightMeasureSpec);
                menuWidth = leftMenu.getMeasuredWidth();
            }
            // The left menu is always measured at exactly the captured width, whatever spec the
            // parent passes.
            leftMenu.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
        contentView = getChildAt(1);
        if (contentView != null) {
            // The content view gets the parent's specs unchanged, so it can fill the whole
            // container.
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        rightMenu = getChildAt(2);
        if (rightMenu != null) {
            // Captured once, like menuWidth, then enforced with an EXACTLY spec.
            if (rightMenuWidth <= 0) {
                measureChild(rightMenu, widthMeasureSpec, heightMeasureSpec);
                rightMenuWidth = rightMenu.getMeasuredWidth();
            }
            rightMenu.measure(MeasureSpec.makeMeasureSpec(rightMenuWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Content's left edge sits at offset; the left menu's centre sits at offset/2, so it moves at
     * half speed. For example, with menuWidth 200 it spans -100..100 at offset 0 and 0..200 at
     * offset 200. The right menu always ends at offset.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (leftMenu != null && leftMenu.getLayoutParams() != null) {
            leftMenu.layout((int)(offset / 2 - menuWidth / 2), 0, (int)(menuWidth / 2 + offset / 2), leftMenu.getMeasuredHeight());
        }
        if (contentView != null) {
            contentView.layout((int)(0 + offset), 0, (int)(contentView.getMeasuredWidth() + offset), contentView.getMeasuredHeight());
        }
        if (rightMenu != null) {
            rightMenu.layout((int)(offset - rightMenuWidth), 0, (int)(0 + offset), rightMenu.getMeasuredHeight());
        }
    }

    /**
     * A single computeScroll call is enough to start the animation, because each step posts the
     * next invalidate; it moves only while state is idle.
     */
    public void openMenu() {
        if (menuState == defaultState) {
            menuState = invalidState;
            computeScroll();
        }
    }

    public void closeMenu() {
        if (menuState == invalidState) {
            menuState = defaultState;
            computeScroll();
        }
    }

    /**
     * True for every menuState except invalidState.
     */
    public boolean isClosed() {
        return menuState != invalidState;
    }
}
