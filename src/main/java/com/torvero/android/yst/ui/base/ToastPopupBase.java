/*
 * Abstract wrapper around an Android PopupWindow whose content is inflated from a layout id. The
 * constructor inflates the content, builds a focusable, outside-touchable window and sizes it; the
 * show methods then place it on screen. Subclasses fetch child views with the typed find helpers
 * and bind them with findViewAndBindClick, whose listener sends every click to onPopupClick. Sizes
 * and the gravity and drop-down offsets are multiplied by screen density. showAboveView,
 * showLeftOfView and showRightOfView use raw screen pixels.
 */
package com.torvero.android.yst.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;

public abstract class ToastPopupBase {
	protected Activity activity;
	public PopupWindow popupWindow;
	
	int layoutRes;
	int popupWidth;
	int popupHeight;
	protected int bgRes;
	public View contentView;

	public ToastPopupBase(Activity activity, int layoutRes, int width, int height){
		this.activity = activity;
		this.layoutRes = layoutRes;
		this.popupWidth = width;
		this.popupHeight = height;
		// This must be set before initSize, because createPopupWindow reads bgRes when it builds
		// the window.
		this.bgRes = ResourceUtils.getDrawableId(activity, "yst_transparent_full");
		
		initSize();
	}
	
	public ToastPopupBase(Activity activity, int layoutRes, int width, int height, int bgRes){
		this(activity, layoutRes, width, height);
		// The chained constructor already built the window with the default background, so the
		// custom drawable has to be applied again here.
		this.bgRes = bgRes;
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(bgRes));
	}
	
	private void initSize(){
		popupWindow = createPopupWindow();
		
		// Zero means full screen in raw pixels, e.g. 1080 px on a 1080-wide screen. Any other
		// width is scaled: 150 at density 2.0 gives 300 px, while popupWidth keeps the raw 150.
		if(popupWidth == 0){
			popupWidth = ScreenUtils.getInstance(activity).getScreenWidth();
			popupWindow.setWidth(popupWidth);
		}else{
			popupWindow.setWidth((int)(popupWidth*getScale()));
		}
		if(popupHeight == 0){
			popupHeight = ScreenUtils.getInstance(activity).getScreenHeight();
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
        int[] location = new int[2];
        anchorV.getLocationOnScreen(location);

        // Places the popup's bottom edge on the anchor's top. For an anchor at (40, 800), a 300 px
        // tall popup and zero offsets, the popup lands at (40, 500); x and y are not scaled.
        popupWindow.showAtLocation(anchorV, Gravity.NO_GRAVITY, location[0]+x, location[1]-popupWindow.getHeight()+y);
	}
	
	public void showLeftOfView(View anchorV, int x, int y) {
		Logger.logDebug("  showLeft to view...");
        
        int[] location = new int[2];
        anchorV.getLocationOnScreen(location);
        
        // Uses the window's already scaled width, so the popup's right edge meets the anchor's
        // left edge before the offset is added.
        x = location[0]-popupWindow.getWidth() + x;
        y = location[1] + y;
        popupWindow.showAtLocation(anchorV, Gravity.NO_GRAVITY, x, y);
	}
	
	public void showRightOfView(View anchorV, int x, int y) {
		Logger.logDebug("  showRight to view...");
        
        int[] location = new int[2];
        anchorV.getLocationOnScreen(location);
        
        // The popup's left edge starts just past the anchor's own width.
        x = location[0]+anchorV.getWidth() + x;
        y = location[1] + y;
        popupWindow.showAtLocation(anchorV, Gravity.NO_GRAVITY, x, y);
	}
	
	public void dismissPopup(){
		if(popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}
	
	public boolean isPopupShowing(){
		return popupWindow.isShowing();
	}
	
	private float getScale() {
		// Density is read from ScreenUtils on every call, not cached.
		return ScreenUtils.getInstance(activity).getDensity();
	}

	public abstract void onPopupClick(View v);
	
	private PopupWindow createPopupWindow() {
		// Inflated without a parent and kept in contentView, so that findView and the typed
		// helpers search this tree.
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
		return new ToastPopupClickListener(this);
	}
	
	protected TextView findTextView(int id) {
		View v = findView(id);
		if(v == null)
			return null;
		else{
			// Matches on the runtime class name, so only names ending in TextView pass. A Button
			// or EditText, though both are TextView subclasses, returns null and an error is
			// logged.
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
			// Same class-name test: only runtime classes whose names end in EditText are returned.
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
			// Same name test as the helpers above: any other view type returns null.
			if(v.getClass().toString().endsWith("Button")){
				return (Button)v;
			}else{
				logError("Object["+id+"] is not EditText,it is:"+v.getClass().toString());
				return null;
			}
		}
	}
	
	public void showToast(Activity activity, String message) {
		Toast.makeText(activity, message,Toast.LENGTH_LONG)
				.show();
	}
	
	private void logError(String msg){
		Logger.logError(msg);
	}
}
