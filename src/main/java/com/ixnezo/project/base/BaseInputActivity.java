/*
 * Base screen built on FragmentActivity that uses the same action-bar layout and the same final
 * onCreate order of hooks, without the location service or the loading dialog. After the content
 * is built it registers a receiver for the user-logout broadcast, and it unregisters that receiver
 * in onDestroy. It reports page start and end to the Umeng analytics agent in onResume and
 * onPause. Subclasses supply the content view and the initParams, initView and loadData hooks;
 * helpers cover toasts, a list dialog and keyboard hiding.
 */
package com.ixnezo.project.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.umeng.analytics.MobclickAgent;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.util.ToastUtils;

/**
 * 
 * Activity的基类
 */
@Deprecated
public abstract class BaseInputActivity extends FragmentActivity implements
        View.OnClickListener {

    protected Activity activity;
    protected UserApi userApi;
    // Header 部分

    protected ImageView actionBarLeftImage;
    protected Button actionBarLeftText;
    protected ImageView actionBarRightImage;
    protected Button actionBarRightText;
    protected TextView actionBarTitle;
    protected EditText searchEditText;
    protected View actionBar;

    protected EditText inputText;
    protected boolean touchMoved;

    private ViewGroup frameLayout;
    
    protected String tag = this.getClass().getSimpleName();
	/**
	 * Registered for the logout action at the end of onCreate and unregistered in onDestroy. The
	 * two calls must stay paired, because unregisterReceiver throws IllegalArgumentException for a
	 * receiver that is not registered.
	 */
	BroadcastReceiver logoutReceiver = new LogoutReceiver(this);
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar layout must be set before initViews looks up its views.
        setContentView(R.layout.pub_action_bar);
        activity = this;
        userApi = new UserApi(this);
        
        initViews();
        // initParams runs before the content view is created, so its settings are visible to
        // createContentView and initView.
        initParams();

        View view = createContentView();
        // A null content view skips initView and loadData; the logout receiver is registered
        // either way.
        if(view != null){
            frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            initView();
            loadData();
        }

		registerReceiver(logoutReceiver, new IntentFilter("action_daxia_user_logout"));
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, mirroring the registration at the
        // end of onCreate.
        unregisterReceiver(logoutReceiver);
    	super.onDestroy();
    }

    private void initViews() {
        actionBarTitle = (TextView) findViewById(com.zenrovio.umengshare.R.id.action_bar_title);
        actionBarTitle.setText(getTitle());
        actionBar = findViewById(com.zenrovio.umengshare.R.id.action_bar);
        actionBarLeftImage = (ImageView) findViewById(com.ixnezo.R.id.action_bar_left_btn);
        actionBarLeftImage.setOnClickListener(this);
        actionBarLeftText = (Button) findViewById(R.id.action_bar_left_btn_text);
        actionBarRightImage = (ImageView) findViewById(R.id.action_bar_right_btn);
        actionBarRightText = (Button) findViewById(R.id.action_bar_right_btn_text);
        searchEditText = (EditText) findViewById(R.id.action_bar_et_search);
        frameLayout = (ViewGroup) findViewById(R.id.frame_layout);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	/*接入友盟*/
		MobclickAgent.onResume(this);
		// The page name is the title, a colon, then the full class name. onPageEnd in onPause
		// builds the same string, so the start and end calls match as long as the title does not
		// change in between.
		MobclickAgent.onPageStart(getTitle() + ":" + this.getClass().getName());
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	/* 接入友盟*/
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getTitle() + ":" + this.getClass().getName());
    }

    /**
     * Returns true only when the given view is an EditText and the touch point lies outside its
     * box in the window, with edges counted as outside; null or any other view gives false.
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
        // The left bar image is the only id handled, and it closes the screen.
        case com.ixnezo.R.id.action_bar_left_btn:
            finish();
            break;
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // This uses the view's application window token, whereas BaseActivity uses the view's
            // own window token.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }
    
    // 初始化控件
    protected abstract View createContentView();
    // 初始化界面
    protected abstract void initView();

    protected abstract void loadData();

    protected abstract void initParams();
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    protected void showToast(String msg){

        ToastUtils.showText(this, msg);
    }
    
    protected void showToast(int strResId) {

        ToastUtils.showTextRes(this, strResId);
    }
    
    protected void showListDialog(String title, String msg,
            String[] items, DialogInterface.OnClickListener onclickLister) {
        // Each part is added only when present; the listener gets the index of the picked item.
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

    protected void finishSelf() {
        // Closes this screen by calling finish directly.
        finish();
    }


}
