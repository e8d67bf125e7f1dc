/*
 * Base activity that gives subclasses a title bar, one reusable loading dialog, and toast and log
 * helpers. onResume and onPause forward to the AppContext singleton. The back button and the top
 * info view, which initTitleBar binds to this activity, are routed by onClick to finish or to
 * showTitleInfo. View ids are looked up by resource name at run time.
 */
package com.torvero.android.yst.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.ui.common.GoodsTrack;
import com.torvero.yst.util.LoadingDialog;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.StringUtil2;
import com.torvero.yst.util.ToastUtils;

public class BaseActivity extends Activity implements View.OnClickListener{

	private LoadingDialog loadingDialog;
	
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_PARENT_TITLE = "pTitle";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.parentTitle = this.getIntent().getStringExtra(EXTRA_PARENT_TITLE);
	}
	@Override
	public void onResume() {
		super.onResume();
		// AppContext resumes after the framework does. In onPause the order is reversed:
		// AppContext pauses before super.onPause.
		AppContext.getInstance(this).resume();
	}
	@Override
	public void onPause() {
	    AppContext.getInstance(this).pause();
		super.onPause();
	}

	private String parentTitle;

	/**
	 * Each of the three views is optional, and a layout that lacks one just skips it. The title
	 * shows getTitle(), and the other two send their clicks to onClick.
	 */
	protected void initTitleBar() {
		TextView titleView = (TextView)findViewById(getResId("yst_comm_title"));
		if(titleView != null){
			titleView.setText(this.getTitle());
		}
		
		View btnBack = findViewById(getResId("yst_btn_back"));
		if(btnBack != null){
			btnBack.setOnClickListener(this);
		}
		
		View topInfoView = findViewById(getResId("yst_top_info"));
		if(topInfoView != null){
			topInfoView.setOnClickListener(this);
		}
	}
	
	public int getResId(String idname) {
		return ResourceUtils.getViewId(this.getApplicationContext(), idname);
	}
	
	protected boolean isEmptyText(String text){
		return StringUtil2.isEmpty(text);
	}
	
	protected boolean isNotEmptyText(String text){
		return !isEmptyText(text);
	}
	
    // 显示提示的对话框
	public void showLoading(Context context,String msg) {
		// There is one dialog per activity. The first call creates it with the given context, and
		// later calls only change its message, so a different context passed later is ignored.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, msg, true, null, 0);
		} else {
			loadingDialog.setMessage(msg);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void hideLoading() {
		// Does nothing if no dialog was created or it is already hidden. The field is not cleared,
		// so the next showLoading reuses the same dialog.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}
	
	public void showToast(String msg) {
		ToastUtils.showToast(this, msg);
	}
	
	public void logInfo(String msg){
		Logger.logDebug(msg);
	}
	
	public void logError(String msg){
		Logger.logError(msg);
	}
	
	protected void logException(Exception ex){
		Logger.logException(ex);
	}
	
	@Override
	public void onClick(View v) {
		// Ids are resolved by name on every click. Any other clicked view falls through with no
		// action.
		if(v.getId() == getResId("yst_btn_back")){
			this.finish();
		}else if(v.getId() == getResId("yst_top_info")){
			showTitleInfo();
		}
	}
	
	/**
	 * Subclasses may override this to change what the info view opens. By default it starts
	 * GoodsTrack with no callback.
	 */
	protected void showTitleInfo(){
		GoodsTrack.startTrack((Activity) this, (GoodsTrack.TrackCallback) null);
	}
}
