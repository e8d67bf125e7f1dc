/*
 * Called once when a drag starts and once when it, or a row-changing tap, ends.
 */
package com.ixnezo.ui.wheel.widget;

/**
 * 滚轮拖动开始与结束
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
