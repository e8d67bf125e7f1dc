package com.ixnezo.project.bean;

/**
 * Implementations return true from isAdd for the entry that acts as the add-picture button.
 */
public interface AddImage {

	/**
	 * 判断是否 点击 添加图片专门的按钮
	 */
	public boolean isAdd();
}
