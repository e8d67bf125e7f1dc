/*
 * A wheel entry shown by getText(); the adapter never calls its getLabel().
 */
package com.ixnezo.ui.wheel.widget.adapters;

/**
 * 滚轮项: 显示 getText()
 */
public interface WheelItemData {
    String getText();

    String getLabel();

    String getValue();
}
