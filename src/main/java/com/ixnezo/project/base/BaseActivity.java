/*
 * Base screen for activities that place their own content under a shared action bar. The final
 * onCreate fixes the order of work: it inflates the action-bar layout, starts the location
 * service, builds the helpers and binds the bar views. It then calls the subclass hooks initParams
 * and createContentView. Only when a content view comes back does it add that view to the frame
 * and call initView and loadData. A static counter shared by every instance decides when the
 * location service stops, and touch dispatch hides the keyboard on a tap outside the focused
 * EditText.
 */
package com.ixnezo.project.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.service.LocationService;
import com.ixnezo.project.ui.LoginActivity;
import com.ixnezo.util.InputTools;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.activity.ShopIndexActivity;

@SuppressLint("InflateParams")
public abstract class BaseActivity extends UmengBaseActivity implements View.OnClickListener {

	public UserApi userApi;
	
	// Header 部分
	protected View actionBar;
	protected Button actionBarLeftText;
	protected ImageView actionBarLeftImage;
	public Button actionBarRightText;
	protected ImageView actionBarRightImage;
	protected TextView actionBarTitle;
	protected EditText searchEditText;
	
	/**
	 * Container inside pub_action_bar that receives the subclass content view; it is null until
	 * initViews has run.
	 */
	private ViewGroup frameLayout;
	private LoadingDialog loadingDialog;
	/** Screens alive that use LocationService (BaseActivity screens and IndexActivity). */
	private static int liveScreens;

	public Activity activity;
	protected EditText inputText;
	/**
	 * Simple name of the concrete subclass, used as the log tag, so each screen logs under its own
	 * name.
	 */
	public String tag = this.getClass().getSimpleName();
	/**
	 * Kept from onCreate so subclasses can reach the restore bundle later, for example to pass it
	 * to a MapView; it is null on a fresh start.
	 */
	protected Bundle savedState;

	@Override
	protected final void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// The bar layout must be set before initViews, because its findViewById calls look up
		// views in this layout.
		setContentView(R.layout.pub_action_bar);
		LogOut.d(tag + "------   :", "onCreate");
		activity = this;
		this.savedState = savedState;
		userApi = new UserApi(this);
		// This start is paired with the stop in onDestroy, so each created screen adds one to the
		// shared counter and takes one away when it is destroyed.
		startLocationService(activity);
		initHelpers();
		initViews();
		// initParams runs before createContentView and initView, so flags a subclass sets there
		// are already in place when its views are built.
		initParams();
		View view = createContentView();
		// With a null content view the frame stays empty and initView and loadData are skipped.
		if(view != null){
			// The content fills the frame in both directions.
			frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			initView();
			loadData();
		}
	}

	private void initHelpers() {
		userApi = new UserApi(this);
		loadingDialog = DialogHelper.createLoadingDialog(this);
	}

	@Override
	protected void onDestroy() {
		stopLocationService(activity);
		super.onDestroy();
	}

	/** The location service is started for every screen and stopped once the last screen is destroyed. */
	public static void startLocationService(Activity activity) {
		// Example: creating two screens gives 2. Destroying one leaves 1 and the service keeps
		// running. Destroying the second reaches 0 and stops it.
		liveScreens++;
		activity.startService(new Intent(activity, LocationService.class));
	}

	public static void stopLocationService(Activity activity) {
		// The count is decremented before the test; resetting it to 0 keeps it from going negative
		// when stop is called more often than start.
		if (--liveScreens <= 0) {
			liveScreens = 0;
			activity.stopService(new Intent(activity, LocationService.class));
		}
	}

	private void initViews() {
		actionBarTitle = (TextView) findViewById(com.zenrovio.umengshare.R.id.action_bar_title);
		actionBarTitle.setText(getTitle());
		actionBar = findViewById(com.zenrovio.umengshare.R.id.action_bar);
		actionBarLeftImage = (ImageView) findViewById(com.ixnezo.R.id.action_bar_left_btn);
		// Only the left image gets a click listener here; onClick maps its id to finish().
		actionBarLeftImage.setOnClickListener(this);
		actionBarLeftText = (Button) findViewById(R.id.action_bar_left_btn_text);
		actionBarRightImage = (ImageView) findViewById(R.id.action_bar_right_btn);
		actionBarRightText = (Button) findViewById(R.id.action_bar_right_btn_text);
		searchEditText = (EditText) findViewById(R.id.action_bar_et_search);
		frameLayout = (ViewGroup) findViewById(R.id.frame_layout);
	}

	/**
	 * ACTION_MOVE sets this flag and ACTION_DOWN clears it, so at ACTION_UP it tells a tap from a
	 * drag within the same gesture.
	 */
	protected boolean touchMoved;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			//滑动事件没有被消费
			if(touchMoved == false){
				View v = getCurrentFocus();
				// Only a tap with no move, landing outside the focused EditText, hides the
				// keyboard and sends the keyboard-hidden broadcast; the event is passed on to
				// super in every case.
				if (isTouchOutsideEditText(v, ev)) {
					InputTools.HideKeyboard(frameLayout);
					sendBroadcast(new Intent("action_daxia_key_board_hidden"));
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			//还原标志
			touchMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			touchMoved = true;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Returns true only when the focused view is an EditText and the touch point lies outside its
	 * box in the window; any other focus, including null, gives false. Example: an EditText at
	 * (40, 200) sized 300 by 60 spans x 40..340 and y 200..260, so a tap at (100, 400) gives true.
	 * The comparisons are strict, so a point exactly on an edge counts as outside.
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		boolean result = false;
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top
					&& ev.getY() < bottom) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ixnezo.R.id.action_bar_left_btn:
			finish();
			break;
		}
	}

	public void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The manager is asked to hide the keyboard only when it reports being active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	// 初始化界面
	protected abstract void initView();

	protected abstract void loadData();

	protected abstract View createContentView();

	protected abstract void initParams();
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void showToast(String text){
	    ToastUtils.showText(this, text);
	}
	
	protected void showToast(int textId) {
	    ToastUtils.showTextRes(this, textId);
    }

	/**
	 * Title, message and items are each added only when present; the listener receives the index
	 * of the picked item.
	 */
	protected void showListDialog(String title, String msg, String[] items,DialogInterface.OnClickListener onclickLister) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(msg)) {
			builder.setMessage(msg);
		}
		if (items != null) {
			builder.setItems(items, onclickLister);
		}
		builder.show();
	}

	protected void showConfirmDialog(String title, String msg,DialogInterface.OnClickListener onclickLister) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(msg)) {
			builder.setMessage(msg);
		}
		// The positive button runs the listener; the negative button has no listener and only
		// closes the dialog.
		builder.setPositiveButton("确定", onclickLister);
		builder.setNegativeButton("取消", null);
		builder.show();
	}
	
	/**打开商城*/
	protected void openShop() {
		ShopIndexActivity.startAndExit(this);
	}
	
	/**打开商城*/
	public void openShopFromActivity() {
		ShopIndexActivity.start(activity);
	}
	
	/**打开登录页面*/
	public void openLogin() {
		startActivity(new Intent(activity, LoginActivity.class));
	}
	
	public void showLoading(){
		// The guard keeps a second call from showing the same dialog again.
		if(! loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}
	
	public void hideLoading(){
		if(loadingDialog.isShowing()){
			// After the 300 ms delayed dismissal is scheduled, the field is replaced with a fresh
			// dialog, so a showLoading in that window works on the new dialog rather than the one
			// still closing.
			loadingDialog.dismissDelayed(300);
			loadingDialog = DialogHelper.createLoadingDialog(this);
		}
	}
	
}
