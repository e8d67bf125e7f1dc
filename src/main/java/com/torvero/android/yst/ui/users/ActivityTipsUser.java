/*
 * Shows a profile card for one user from Intent extras and lets the viewer open a chat with that
 * user, or with a second user whose extras carry a "2" suffix. onCreate inflates the layout by
 * name, and initViews fills in the name, the online label and the avatar. It then starts a
 * separate background load: BlurBackgroundCallback receives the bitmap and calls back into
 * applyBlurBackground, and SetBackgroundTask applies the blurred drawable on the UI thread. The
 * avatar ImageLoader is created lazily and reused, while each background load builds its own
 * loader capped at half the screen width.
 */
package com.torvero.android.yst.ui.users;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.yst.util.BlurUtil;
import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.LoadingDialog;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ScreenUtils;
import com.torvero.yst.util.StringUtil2;
import com.torvero.yst.util.ToastUtils;

/**
 * 个人提供资料
 * 
 * @ClassName: ActivityTipsUser
 * 
 */

public class ActivityTipsUser extends Activity implements View.OnClickListener {
	/**
	 * Keys of the second user's extras; onClick reads the same literal keys for the other-user
	 * button.
	 */
	public static final String EXTRA_NO2 = "no2";
	public static final String EXTRA_NAME2 = "name2";
	public static final String EXTRA_IMG2 = "img2";
	public static final String EXTRA_TELL2 = "tell2";

	/**
	 * Created on the first showLoading call and reused afterwards, with only its message updated.
	 */
	LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are looked up by resource name at runtime, so these strings must
		// match the resource names exactly.
		setContentView(ResourceUtils.getLayoutId(this,
				"yst_activity_tips_user"));

		initViews();
	}

	private void initViews() {
		TextView tv = (TextView) findViewById(getResId("yst_comm_title"));
		tv.setText(getTitle());
		findViewById(getResId("yst_btn_back")).setOnClickListener(this);
		findViewById(getResId("yst_btn_chatto")).setOnClickListener(this);
		findViewById(getResId("yst_btn_seloth")).setOnClickListener(this);
		
		TextView txtName=(TextView)findViewById(getResId("yst_txt_name"));
		txtName.setText(getIntent().getStringExtra("name"));
		TextView txtOnline=(TextView)findViewById(getResId("yst_chat_status"));
		// Only the exact string "0" shows the offline label; a missing extra or any other value
		// shows the online label.
		if("0".equals(getIntent().getStringExtra("online"))){
			txtOnline.setText("离线");
		}else{
			txtOnline.setText("在线");
		}
		ImageView imgUser = (ImageView) findViewById(getResId("yst_img_user"));
		String photo = getIntent().getStringExtra(
				"img");
		loadUserImage(imgUser, photo);

		// The same photo extra feeds both the small avatar and the blurred full-screen background.
		loadBackground(photo);
	}
	
	private int getResId(String resViewName) {
		return ResourceUtils.getViewId(this, resViewName);
	}

	private void loadUserImage(ImageView img, String photo) {
		// The avatar loader is built once, capped at 150 with compression on, and shows the
		// default user image as its placeholder.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(this);
			imageLoader.placeholderRes = ResourceUtils.getDrawableId(this,
					"yst_def_userimg");
			imageLoader.setMaxSize(150);
			imageLoader.setCompress(true);
		}
		imageLoader.displayImage(photo, img);
	}

	ImageLoader imageLoader;

	public void cancelImageLoading() {
		imageLoader.recycleBitmaps();
	}

	protected boolean isEmpty(String s) {
		return StringUtil2.isBlank(s);
	}

	protected boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	protected void showLoading(String msg) {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(this, msg, true, null, 0);
		} else {
			loadingDialog.setMessage(msg);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	protected void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	protected void showToast(String str) {
		ToastUtils.showToast(this, str);
	}

	protected void logInfo(String info) {
		Logger.logDebug(info);
	}

	protected void logWarning(String tips) {
		Logger.logError(tips);
	}

	protected void logException(Exception e) {
		Logger.logException(e);
	}

	@Override
	public void onClick(View v) {
		// View ids are resolved by name on every click and compared with the clicked view's id.
		if (v.getId() == getResId("yst_btn_back")) {
			finish();
		} else if (v.getId() == getResId("yst_btn_chatto")){
			Intent in=new Intent(this, ActivityChat.class);
			in.putExtra("no", getIntentString("no"));// 接收者UID
			in.putExtra("name", getIntentString("name"));
			in.putExtra("img", getIntentString("img"));
			in.putExtra("tell", getIntentString("tell"));
			in.putExtra("online", getIntentString("online"));
			startActivity(in);
		}else {
			Intent in = new Intent(ActivityTipsUser.this, ActivityChat.class);
			in.putExtra("no", getIntentString("no2"));// 接收者UID
			in.putExtra("name", getIntentString("name2"));
			in.putExtra("img", getIntentString("img2"));
			in.putExtra("tell", getIntentString("tell2"));
			in.putExtra("online", getIntentString("online"));
			startActivity(in);
		}
	}

	private String getIntentString(String key) {
		return getIntent().getStringExtra(key);
	}

	// 加载背景图
	private void loadBackground(String url) {
		int bgWidth = ScreenUtils.getInstance(this).getScreenWidth();

		ImageLoader loader = new ImageLoader(this);
		// Caps the background bitmap at half the screen width, for example 540 on a screen 1080
		// wide.
		loader.setMaxSize(bgWidth * 1 / 2);
		loader.loadBitmap(url,
				new com.torvero.android.yst.ui.users.BlurBackgroundCallback(
						this, this));
	}

	void applyBlurBackground(final View view, Bitmap srcBitmap) {
		// Blurs with radius 12, then posts the drawable to the view so that the background change
		// runs on the UI thread, whatever thread delivered the bitmap.
		Bitmap bitmap = BlurUtil.blur(this, srcBitmap, 12);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		view.post(new SetBackgroundTask(this, view, drawable));

	}
}
