/*
 * Builds a focusable PopupWindow that holds a caller-supplied view inside the layout_popuwindow
 * container and hands it out through getPopuWindow. The first constructor makes it full width and
 * as tall as its content; the second takes explicit sizes.
 */
package com.ixnezo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ixnezo.R;

public class PopuUtil {

	private PopupWindow popupWindow;
	
	public PopuUtil(Context context, View popuContentView)
	{
		LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup viewGroup = (ViewGroup)inflate.inflate(R.layout.layout_popuwindow, null);
		viewGroup.addView(popuContentView);
		
		popupWindow = new PopupWindow(viewGroup,
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// Setting a background drawable together with outside-touchable lets a touch outside the
		// window close it.
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.Gray_30));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}
	
	public PopuUtil(Context context, int windowHeigth, int windowWidth, View popuContentView)
	{
		LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup viewGroup = (ViewGroup)inflate.inflate(R.layout.layout_popuwindow, null);
		viewGroup.addView(popuContentView);
		
		// The PopupWindow constructor takes width before height, the reverse of this constructor's
		// parameter order.
		popupWindow = new PopupWindow(viewGroup,
				windowWidth,
				windowHeigth, true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.Gray_30));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}
	
	/**
	 * Callers show and dismiss through the returned window; this class does neither.
	 */
	public PopupWindow getPopuWindow() {
		return popupWindow;
	}
	
}
