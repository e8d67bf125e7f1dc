package com.ixnezo.ui.dialog;

/**
 * SheetDialog 选项点击, index 从 1 开始.
 */
public interface OnItemClickListener {
    void onClick(int index);
}
