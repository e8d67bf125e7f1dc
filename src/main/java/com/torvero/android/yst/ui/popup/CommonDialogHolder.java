/*
 * Builds and toggles a confirm/cancel popup at the bottom of a root view and reports the choice
 * through ConfirmListener. Title and button texts must be set before the first show. The inner
 * ConfirmPopup is created then, reads those outer fields once in initViews, and is reused
 * afterwards.
 */
package com.torvero.android.yst.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;

public class CommonDialogHolder{
	Activity activity;
	String title;
	String okText;
	String cancelText;
	ConfirmListener listener;
	ConfirmPopup popup;
	Activity dialogActivity;
	
	public CommonDialogHolder(Activity activity, ConfirmListener listener){
		this.activity = activity;
		this.dialogActivity = activity;
		this.listener = listener;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setOkText(String okText){
		this.okText = okText;
	}
	
	public void setCancelText(String cancelText){
		this.cancelText = cancelText;
	}
	
	public void show(View root){
		if(popup == null){
			// Chosen only once. A non-empty title selects the titled layout at full width and 210
			// tall (times density). Otherwise the untitled layout is used at 150 tall.
			if(title != null && title.length()>0){
				popup = new ConfirmPopup(dialogActivity, 0, 210);
			}else{
				popup = new ConfirmPopup(dialogActivity);
			}
		}
			
        // Calling show while the popup is open closes it instead.
        if(popup.isPopupShowing()){
        	popup.dismissPopup();
        }else{
        	popup.showAtBottom(root);
        }
	}
	
	public int getResId(String idname) {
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
	
	public interface ConfirmListener{
		void onConfirm(boolean isOk);
	}
	
	public class ConfirmPopup extends PopupBase {
		
		TextView titleView;
		TextView okView;
		TextView cancelView;
		
		public ConfirmPopup(Activity activity) {
			super(activity, ResourceUtils.getLayoutId(activity, "yst_pop_comm200"), 0, 150);
			initViews();
		}
		
		public ConfirmPopup(Activity activity, int width, int height) {
			super(activity, ResourceUtils.getLayoutId(activity, "yst_pop_comm210"), width, height);
			initViews();
		}

		@Override
		public void onPopupClick(View v) {
			// OK reports true and cancel reports false. Either way the popup then closes.
			if(v.getId() == getResId("btn_ok")){
				listener.onConfirm(true);
			}else if(v.getId() == getResId("btn_cancel")){
				listener.onConfirm(false);
			}
			dismissPopup();
		}

		public void initViews() {
			titleView = findTextView(getResId("txt_title"));
			okView = (TextView) findViewAndBindClick(getResId("btn_ok"));
			cancelView = (TextView) findViewAndBindClick(getResId("btn_cancel"));
			
			// Null or empty texts leave the layout's own default text in place.
			if(title != null && title.length() > 0)
				titleView.setText(title);
			if(okText != null && okText.length() > 0)
				okView.setText(okText);
			if(cancelText != null && cancelText.length() > 0)
				cancelView.setText(cancelText);
		}
	}
}
