/*
 * A wheel entry shown by getLabel(); the adapter reads neither value method.
 */
package com.ixnezo.ui.wheel.widget.adapters;

/**
 * 滚轮项: 显示 getLabel()
 */
public interface WheelItem {
    String getLabel();

    String getShortValue();

    String getFullValue();
}
