/*
 * Shows a user's detail card and lets the viewer call the number, copy a field to the clipboard or
 * save the name and number as a device contact. onCreate reads the user keys from the Intent and
 * fills the card from the local user table, or from Intent extras when no row exists. It then asks
 * UserInfoDao to load remote data; UserInfoCallback dismisses the waiting dialog and fills the
 * card again. showUserInfo keeps mobile and userName, which the call button and saveContact read
 * later. Saving runs on SaveContactThread and reports back through SaveResultHandler on the main
 * thread.
 */
package com.torvero.android.yst.ui.users;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.ui.chat.chatcs.CallPhoneDialog;
import com.torvero.yst.chat.UserInfoDao;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.LoadingDialog;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.StringUtil2;
import com.torvero.yst.util.ToastUtils;
import com.torvero.yst.contacts.ContactInfo;
import com.torvero.yst.contacts.ContactsManager;

import java.util.HashMap;
import java.util.List;

/**
 * 个人详细信息
 * 
 * @ClassName: ActivityUserInfo
 */
public class ActivityUserInfo extends Activity implements View.OnClickListener {

	/**
	 * Both set by showUserInfo; they stay null until a row or the Intent extras have been shown.
	 */
	String mobile; // 用户联系电话
	String userName;// 用户昵称
	String userNo;
	String isServiceUser;
	String uid;

	UserInfoDao userService = new UserInfoDao(this);

	LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtils.getLayoutId(this, "yst_activity_user_info"));
		// The "no" extra is the openfireId used both in the local query and for the remote load.
		userNo = getIntent().getStringExtra("no");
		uid = getIntent().getStringExtra("mToMD5UID");
		isServiceUser = getIntent().getStringExtra("isServiceUsers");

		// Both branches end in loadUserInfo, which registers the same listeners as initViews, so
		// the card is filled either way.
		if ("1".equals(isServiceUser)) {
			loadUserInfo();
		} else {
			initViews();
		}

		// The DAO needs the openfireId before loadData; the callback later calls loadUserInfo
		// again to show the refreshed data.
		userService.openfireId = userNo;
		userService.loadData(new UserInfoCallback(this));
	}

	private void initViews() {
		TextView tv = (TextView) findViewById(getResId("yst_comm_title"));
		tv.setText(getTitle());
		findViewById(getResId("yst_btn_back")).setOnClickListener(this);
		findViewById(getResId("yst_btn_call")).setOnClickListener(this);
		findViewById(getResId("yst_txt_saveto")).setOnClickListener(this);
		findViewById(getResId("yst_txt_name")).setOnClickListener(this);
		findViewById(getResId("yst_txt_tell")).setOnClickListener(this);
		findViewById(getResId("yst_txt_qq")).setOnClickListener(this);
		findViewById(getResId("yst_txt_email")).setOnClickListener(this);
		findViewById(getResId("yst_txt_note")).setOnClickListener(this);
		loadUserInfo();
	}

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super and paused before super, so the app context is active only while the
        // activity is.
        AppContext.getInstance(this).resume();
    }

    @Override
    public void onPause() {
        AppContext.getInstance(this).pause();
        super.onPause();
    }

    final void loadUserInfo() {
		TextView tv = (TextView) findViewById(getResId("yst_comm_title")); // 标题
		tv.setText(getTitle());
		findViewById(getResId("yst_btn_back")).setOnClickListener(this); // 返回
		findViewById(getResId("yst_btn_call")).setOnClickListener(this); // 打电话
		findViewById(getResId("yst_txt_saveto")).setOnClickListener(this); // 保存
		findViewById(getResId("yst_txt_name")).setOnClickListener(this); // 名称
		findViewById(getResId("yst_txt_tell")).setOnClickListener(this); // 电话
		findViewById(getResId("yst_txt_qq")).setOnClickListener(this); // QQ
		findViewById(getResId("yst_txt_email")).setOnClickListener(this); // email
		findViewById(getResId("yst_txt_note")).setOnClickListener(this); // 备注

		// 当前用户信息
		List<HashMap<String, String>> data = userService
				.queryWhereOrAll("myUID='" + sqlEscape(AppConfig.myUid) + "' " + "and "
						+ "openfireId='" + sqlEscape(userNo) + "' ");

		// Rows are filtered by the current user's uid and this user's openfireId, both quoted
		// through sqlEscape. When there is no row, the waiting dialog opens and the Intent extras
		// are shown until UserInfoCallback dismisses it and reloads.
		if (data.size() == 0) {
			showLoading(getResources().getString(ResourceUtils.getStringId(this, "yst_waiting")));
			showUserInfo(getIntent().getStringExtra("name"),
					getIntent().getStringExtra("userPhoto"),
					getIntent().getStringExtra("tell"),
					getIntent().getStringExtra("position"),
					getIntent().getStringExtra("qq"),
					getIntent().getStringExtra("email"),
					getIntent().getStringExtra("otherText"));
		} else {
			// With several rows, each one overwrites the views and the saved mobile and userName,
			// so the last row is the one that stays visible.
			for (HashMap<String, String> v : data) {
				showUserInfo(userService.db.getMapValue(v, "name"), userService.db
						.getMapValue(v, "userPhoto"), userService.db.getMapValue(v, "tell"),
						userService.db.getMapValue(v,"position"),
						userService.db.getMapValue(v, "qq"), userService.db
								.getMapValue(v, "email"), userService.db.getMapValue(v,
								"otherText"));
			}
		}

	}

	// 转义SQL字符串中的单引号
	private static String sqlEscape(String value) {
		// Doubles each single quote, so O'Brien becomes O''Brien; a null value becomes the text
		// "null".
		return String.valueOf(value).replace("'", "''");
	}
	
	private int getResId(String resViewName) {
		return ResourceUtils.getViewId(this, resViewName);
	}

	private void showUserInfo(String userName, String photo, String tell,
			String position, String qq, String email, String otherText) {
		// 保存信息用的值
		mobile = tell;
		this.userName = userName;

		ImageView imgUser = (ImageView) findViewById(getResId("yst_img_user"));
		TextView txtName = (TextView) findViewById(getResId("yst_txt_name"));
		TextView txtJob = (TextView) findViewById(getResId("yst_txt_job"));
		TextView txtTell = (TextView) findViewById(getResId("yst_txt_tell"));
		TextView txtQq = (TextView) findViewById(getResId("yst_txt_qq"));
		TextView txtEmail = (TextView) findViewById(getResId("yst_txt_email"));
		TextView txtNote = (TextView) findViewById(getResId("yst_txt_note"));

		loadUserImage(imgUser, photo);
		// Blank or null values show as empty text after the label; for example, a null qq shows
		// only the "QQ:" prefix and its spaces.
		txtName.setText("" + nullToEmpty(userName));
		txtJob.setText("" + nullToEmpty(position));
		txtTell.setText("电话: " + nullToEmpty(tell));
		txtQq.setText("QQ:    " + nullToEmpty(qq));
		txtEmail.setText("邮箱: " + nullToEmpty(email));
		txtNote.setText("备注: " + nullToEmpty(otherText));
	}

	private void loadUserImage(ImageView img, String photo) {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(this);
			imageLoader.placeholderRes = ResourceUtils.getDrawableId(this,
					"yst_def_userimg");
			// The same lazy setup as the avatar loader in ActivityTipsUser: built once, capped at
			// 150, compressed, with the default user image as placeholder.
			imageLoader.setMaxSize(150);
			imageLoader.setCompress(true);
		}
		imageLoader.displayImage(photo, img);
	}

	ImageLoader imageLoader;

	public void cancelImageLoading() {
		imageLoader.recycleBitmaps();
	}

	private String nullToEmpty(String str) {
		// Anything StringUtil2.isBlank reports as blank becomes the empty string, so no label ever
		// shows "null".
		return isEmpty(str) ? "" : str;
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
		if (v.getId() == getResId("yst_btn_back")) {
			finish();
		} else if (v.getId() == getResId("yst_btn_call")) { // 打电话
			// A null or zero-length number shows a toast; otherwise the number is passed to
			// CallPhoneDialog under the "mobile" key.
			if(TextUtils.isEmpty(mobile)){
				ToastUtils.showToast(ActivityUserInfo.this, "号码不能为空");
			}else{
			startActivity(new Intent(ActivityUserInfo.this,CallPhoneDialog.class).putExtra("mobile", mobile));
			}
		} else if (v.getId() == getResId("yst_txt_saveto")) { // 保存
			saveContact();

		} else if (v.getId() == getResId("yst_txt_name")
				|| v.getId() == getResId("yst_txt_tell")
				|| v.getId() == getResId("yst_txt_qq")
				|| v.getId() == getResId("yst_txt_email")
				|| v.getId() == getResId("yst_txt_note")) {
			// The copied text is the whole displayed text with its label prefix, for example the
			// phone label followed by the number.
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				if (copyToClipboard(this, t.getText().toString())) {
					showToast("已经将选择内容复制到系统剪贴板了!");
				}
			}
		}
	}

	/**
	 * Uses the older android.text.ClipboardManager; any exception is logged and reported as false,
	 * so no success toast appears.
	 */
	@SuppressWarnings("deprecation")
	public boolean copyToClipboard(Context context, String text) {
		try {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
			return true;
		} catch (Exception e) {
			logWarning(e.toString());
		}
		return false;
	}

	private void saveContact() {
		// The dialog opened here is closed by SaveResultHandler once the worker thread reports.
		showLoading(getResources().getString(ResourceUtils.getStringId(this, "yst_waiting")));

		// The handler is created on the calling thread, which is the main thread for a click, so
		// its messages are handled there.
		Handler handler = new SaveResultHandler(this);
		Thread thread = new SaveContactThread(this, handler);
		thread.start();
	}

	/**
	 * Runs on SaveContactThread. Contacts matching userName are deleted before a new one is added
	 * with userName and mobile; an exception here reaches the thread's failure branch.
	 */
	final void saveContactToDevice() {
		ContactsManager contactsManager = new ContactsManager(this);
		ContactInfo contactInfo = new ContactInfo(this, userName, mobile);
		contactsManager.deleteContactByName(userName);
		contactsManager.addContact(contactInfo);
	}

}
