/*
 * Wraps a Dialog that shows a caller-supplied view docked to the top or bottom of the screen. Both
 * constructors store the context, position and content view, pick a top or bottom dialog style,
 * then call initDialog, which first builds the view tree in initParentView and then sizes and
 * positions the window. The content sits in an inner layout aligned to the chosen edge of a
 * full-size backdrop, and touching the backdrop or pressing back dismisses the dialog. show and
 * dismiss check the showing state, so repeated calls do nothing.
 */
package com.ixnezo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.ixnezo.R;

public class PopuDialogUtil {
	
	
	
	/**
	 * Both default to MATCH_PARENT, and initParentView compares the height with that value to
	 * decide whether the backdrop is dimmed.
	 */
	private int windowHeight = LayoutParams.MATCH_PARENT;
	private int windowWidth = LayoutParams.MATCH_PARENT;
	
	/**
	 * 主窗口
	 */
	Dialog dialog;
	
	
	/**
	 * 内容视图
	 */
	private View contentView;
	
	/**
	 * 显示方式
	 */
	private TYPE_SHOW typeShow;
	
	/**
	 * 上下文
	 */
	private Context context;
	
	public PopuDialogUtil(Context context, TYPE_SHOW typeShow, View contentView)
	{
		
		this.context = context;
		this.typeShow = typeShow;
		this.contentView = contentView;
		
		if(typeShow == TYPE_SHOW.TOP)
		{
			dialog = new Dialog(context, R.style.PopuDialog_top);
		}else
		{
			dialog = new Dialog(context, R.style.PopuDialog_bottom);
		}
		
		initDialog();
		
	}
	
	/**
	 * Same as the first constructor but with an explicit size; the fields are set before
	 * initDialog, which reads them.
	 */
	public PopuDialogUtil(Context context, TYPE_SHOW typeShow, View contentView, int windowHeight, int windowWidth)
	{
		
		this.context = context;
		this.typeShow = typeShow;
		this.contentView = contentView;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		if(typeShow == TYPE_SHOW.TOP)
		{
			dialog = new Dialog(context, R.style.PopuDialog_top);
		}else
		{
			dialog = new Dialog(context, R.style.PopuDialog_bottom);
		}
		
		initDialog();
		
	}
	
	
	/**
	 * initParentView runs first so the dialog has its content before the window size and gravity
	 * are applied.
	 */
	private void initDialog()
	{
		
		initParentView();
		
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(true);
		
		//窗口尺寸
		dialog.getWindow().getAttributes().height = windowHeight;
		dialog.getWindow().getAttributes().width = windowWidth;
		
		
		//按显示方式停靠在顶部或底部
		if(typeShow == TYPE_SHOW.TOP)
		{
			dialog.getWindow().setGravity(Gravity.TOP);
		}else
		{
			dialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		
		
	}
	
	/**
	 * 显示
	 */
	public void show()
	{
		if(!dialog.isShowing())
		{
			dialog.show();
		}
	}
	
	/**
	 * 关闭
	 */
	public void dismiss()
	{
		if(dialog.isShowing())
		{
			dialog.dismiss();
		}
	}
	
	private void initParentView()
	{
		
		//全屏背景层
		RelativeLayout relativeLayout = new RelativeLayout(context);
		
		// A custom height gets a fully transparent backdrop, while the full-screen default gets
		// the semi-transparent "#50000000".
		if(windowHeight != LayoutParams.MATCH_PARENT)
		{
			relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
		}else{
			relativeLayout.setBackgroundColor(Color.parseColor("#50000000"));
		}
		
		
		relativeLayout.setLayoutParams(
				new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				
		
		//点击背景时关闭
		relativeLayout.setOnTouchListener(new View.OnTouchListener()
		{

			// Any touch that reaches the backdrop dismisses the dialog; returning false leaves the
			// event unconsumed.
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if(dialog.isShowing())
				{
					dialog.dismiss();
				}
				return false;
			}});
		
		
		dialog.setContentView(relativeLayout);
		
		//返回键关闭窗口
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				// Keys other than back return true and are consumed; back while showing dismisses
				// the dialog and returns false.
				boolean ret = true;
				
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					
					if(dialog.isShowing()){
						dialog.dismiss();
						ret = false;
					}
					
					break;

				default:
					break;
				}
				
				return ret;
			}
		});
		
		
		
		
		// Holder for the content, full width and as tall as its content, aligned to the top or
		// bottom of the backdrop according to typeShow.
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		
		relativeLayout2.setBackgroundColor(Color.parseColor("#50000000"));
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		
		
		if(typeShow == TYPE_SHOW.TOP)
		{
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}else
		{
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		
		relativeLayout.addView(relativeLayout2, params);
		
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// contentView must not already have a parent, or addView throws an IllegalStateException.
		relativeLayout2.addView(contentView); 
	}
	
	
	
	//显示位置
	public enum TYPE_SHOW
	{
		TOP,
		BOTTOM,
	}
	
}
