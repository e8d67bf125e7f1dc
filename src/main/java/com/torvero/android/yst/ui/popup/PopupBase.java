/*
 * Abstract base for the popups in this package. The constructor inflates a layout, wraps it in a
 * focusable, outside-touchable PopupWindow and sizes it from screen data; the show methods then
 * place it. Subclasses fetch child views with the typed helpers and bind them with
 * findViewAndBindClick. That method routes every click through PopupClickListener to onPopupClick.
 * Sizes and offsets are multiplied by the screen density from a ScreenUtils instance cached at
 * construction.
 */
package com.torvero.android.yst.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;

public abstract class PopupBase {
	protected Activity activity;
	public PopupWindow popupWindow;
	
	int layoutRes;
	int popupWidth;
	int popupHeight;
	protected int bgRes;
	public View contentView;

	ScreenUtils screenInfo;
	
	public PopupBase(Activity activity, int layoutRes, int width, int height){
		this.activity = activity;
		this.layoutRes = layoutRes;
		this.popupWidth = width;
		this.popupHeight = height;
		// bgRes and screenInfo must both be set before initSize, which reads them.
		this.bgRes = ResourceUtils.getDrawableId(activity, "yst_transparent");
		screenInfo = ScreenUtils.getInstance(activity);
		
		initSize();
	}
	
	public PopupBase(Activity activity, int layoutRes, int width, int height, int bgRes){
		this(activity, layoutRes, width, height);
		this.bgRes = bgRes;
		// The window was already built with the default background, so the custom drawable is
		// applied again here.
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(bgRes));
	}
	
	private void initSize(){
		popupWindow = createPopupWindow();
		
		// 0 means full screen in raw pixels, as both sheet popups request. Any other value is
		// scaled: 150 at density 3.0 gives 450 px.
		if(popupWidth == 0){
			popupWidth = screenInfo.getScreenWidth();
			popupWindow.setWidth(popupWidth);
		}else{
			popupWindow.setWidth((int)(popupWidth*getScale()));
		}
		if(popupHeight == 0){
			popupHeight = screenInfo.getScreenHeight();
			popupWindow.setHeight(popupHeight);
		}else{
			popupWindow.setHeight((int)(popupHeight*getScale()));
		}
	}
    
	public void showAsDropDown(View v){
		popupWindow.showAsDropDown(v);
	}
	
	public void showAsDropDownWithOffset(View v, int x, int y){
		popupWindow.showAsDropDown(v, (int)(x*getScale()), (int)(y*getScale()));
	}
	
	public void showAtBottom(View v){
		showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
	
	public void showWithAnimation(View v, int animaiontype){
		popupWindow.setAnimationStyle(animaiontype);
		showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
	
	public void showAtCenter(View v) {
		showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	public void showAtLocation(View v, int gravity, int x, int y){
		popupWindow.showAtLocation(v, gravity, (int)(x*getScale()), (int)(y*getScale()));
	}
	
	public void showAboveView(View anchorV, int x, int y) {
		int height = anchorV.getHeight();
        // Drops the popup below the anchor, then lifts it by the anchor's height plus the scaled
        // y. For example, a 100 px anchor with y 10 at density 2.0 gives an offset of -120, so the
        // popup's top sits 20 px above the anchor's top.
        popupWindow.showAsDropDown(anchorV, (int)(x*getScale()), -(int)(y*getScale())-height);
	}
	
	public void dismissPopup(){
		if(popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}
	
	public boolean isPopupShowing(){
		// Has no null check. popupWindow is assigned on every constructor path.
		return popupWindow.isShowing();
	}
	
	private float getScale() {
		// Prints the density to standard output on every scale lookup.
		System.out.println("ds="+screenInfo.getDensity());
		return screenInfo.getDensity();
	}

	public abstract void onPopupClick(View v);
	
	private PopupWindow createPopupWindow() {
		// Kept in contentView so that findView and the typed helpers search this tree.
		contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, null);
		
		PopupWindow popupWindow = new PopupWindow(contentView);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(bgRes));
		return popupWindow;
	}

	protected View findView(int id) {
		return contentView.findViewById(id);
	}
	
	public View findViewAndBindClick(int id){
		View v = findView(id);
		if(v == null)
			return null;
		else
			bindClick(v);
		return v;
	}
	
	protected void bindClick(View v){
		if(v != null)
			v.setOnClickListener(createClickListener());
	}
	
	private View.OnClickListener createClickListener() {
		return new PopupClickListener(this);
	}
	
	protected TextView findTextView(int id) {
		View v = findView(id);
		if(v == null)
			return null;
		else{
			// Matches on the runtime class name. A Button or EditText, though a TextView subclass,
			// returns null and an error is logged.
			if(v.getClass().toString().endsWith("TextView")){
				return (TextView)v;
			}else{
				logError("Object["+id+"] is not TextView");
				return null;
			}
		}
	}
	
	protected EditText findEditText(int id) {
		View v = findView(id);
		if(v == null)
			return null;
		else{
			if(v.getClass().toString().endsWith("EditText")){
				return (EditText)v;
			}else{
				logError("Object["+id+"] is not EditText,it is:"+v.getClass().toString());
				return null;
			}
		}
	}
	
	protected Button findButton(int id) {
		View v = findView(id);
		if(v == null)
			return null;
		else{
			if(v.getClass().toString().endsWith("Button")){
				return (Button)v;
			}else{
				logError("Object["+id+"] is not EditText,it is:"+v.getClass().toString());
				return null;
			}
		}
	}
	
	public int getResId(String idname) {
		// The inner popups compare clicked view ids against ids resolved here by name.
		return ResourceUtils.getViewId(activity, idname);
	}
	
	protected void logInfo(String msg){
		Logger.logDebug(msg);
	}
	
	protected void logWarn(String msg){
		Logger.logInfo(msg);
	}
	
	protected void logError(String msg){
		Logger.logError(msg);
	}
	
	protected void logException(Exception ex){
		Logger.logException(ex);
	}
}
