/*
 * Phone-binding screen shown after a social login. startForResult puts the third-party token and
 * the isFromGuide flag in the intent, and initParams reads them back. The SMS button checks the
 * phone and calls UserApi.sendVerifyCode with type 1. Submit checks phone, SMS code and password
 * in that order, then calls UserApi.bindPhone with the token and the other-login type, image and
 * nickname held by UserApi. The replies go to BindPhoneSmsCallback and
 * BindIphoneNumberLoginCallback.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.helper.PasswordValidator;
import com.ixnezo.ui.CountDownHelper;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

/**
 * 绑定手机号: after a social login whose account has no phone, binds a phone (with SMS code and
 * password) to the third-party token and logs in.
 */
@SuppressLint("InflateParams")
public class BindIphoneNumberActivity extends BaseActivity {

	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.etSmsCode)
	EditText etSmsCode;
	@BindView(R.id.btnGetSmsCode)
	Button btnGetSmsCode;
	@BindView(R.id.etPassword)
	EditText etPassword;

	/**
	 * Counts down on btnGetSmsCode, with %d filled by the seconds left, for example 重新获取(30s).
	 */
	CountDownHelper countDown;
	/**
	 * Taken from the intent extra; false when the extra is absent.
	 */
	boolean isFromGuide;
	private String token;

	public static void startForResult(Activity activity, String token, boolean isFromGuide, int requestCode) {
		Intent intent = new Intent(activity, BindIphoneNumberActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("isFromGuide", isFromGuide);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.pub_activity_bind_phone, null);
	}

	@Override
	protected void initView() {
		// Must run before CountDownHelper is built, which needs btnGetSmsCode to be bound already.
		ButterKnife.bind(this);
		countDown = new CountDownHelper(btnGetSmsCode);
		countDown.setFormat("重新获取(%ds)");
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initParams() {
		token = getIntent().getStringExtra("token");
		isFromGuide = getIntent().getBooleanExtra("isFromGuide", false);
	}

	@Override
	@OnClick({ R.id.btnGetSmsCode, R.id.btnSubmit })
	public void onClick(View v) {
		// The base class sees every click first, then the id picks this screen's action.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnGetSmsCode:
			requestSmsCode();
			break;
		case R.id.btnSubmit:
			bindPhone();
			break;
		}
	}

	/**
	 * An empty phone shows error_phone_empty and a malformed one shows error_phone_invalidate.
	 * Either failure toasts and returns false, so the caller sends nothing.
	 */
	private boolean checkPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.error_phone_empty);
			return false;
		} else if (!StringUtil.isValidPhone(phone)) {
			showToast(R.string.error_phone_invalidate);
			return false;
		}
		return true;
	}

	private void requestSmsCode() {
		String phone = etPhone.getText().toString();
		if (checkPhone(phone)) {
			userApi.sendVerifyCode(phone, 1, new BindPhoneSmsCallback(this));
		}
	}

	private void bindPhone() {
		String phone = etPhone.getText().toString();
		if (!checkPhone(phone)) {
			return;
		}
		String smsCode = etSmsCode.getText().toString();
		// Only emptiness is checked here; the code's format is left to the server.
		if (TextUtils.isEmpty(smsCode)) {
			showToast(R.string.error_sms_code_empty);
			return;
		}
		String password = etPassword.getText().toString();
		// The request goes out only when the password passes validatePassword; each earlier failed
		// check has already returned.
		if (PasswordValidator.validatePassword(activity, password)) {
			userApi.bindPhone(phone, password, smsCode, token, userApi.getOtherLoginType(),
					userApi.getOtherLoginImage(), userApi.getOtherLoginNike(),
					new BindIphoneNumberLoginCallback(this));
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Hides the soft keyboard tied to etPhone as the screen closes.
		hideSoftInput(etPhone);
	}
}
