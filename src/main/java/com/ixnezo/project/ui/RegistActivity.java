/*
 * Registration screen: the user enters a phone number, requests an SMS code, then submits phone,
 * code and password. Clicks on either button reach onClick, which first calls the superclass
 * onClick. initHelpers checks the phone and asks userApi for a code of smsType 1. initViews checks
 * all three inputs before calling userApi.register. Replies come back through RegistSmsCallback
 * and RegistResultCallback.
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

@SuppressLint("InflateParams")
public class RegistActivity extends BaseActivity {

	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, RegistActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.etSmsCode)
	EditText etSmsCode;
	@BindView(R.id.btnGetSmsCode)
	Button btnGetSmsCode;
	@BindView(R.id.etPassword)
	EditText etPassword;

	/**
	 * Sent unchanged with every verification code request.
	 */
	private int smsType = 1;

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.user_activity_regist, null);
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);

		// The countdown must be created after ButterKnife.bind, since it needs btnGetSmsCode to be
		// set. The format puts the seconds left in place of %d.
		countdown = new CountDownHelper(btnGetSmsCode);
		countdown.setFormat("重新获取(%ds)");
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	@Override
	public void finish() {
		super.finish();
		// The keyboard tied to the phone field is hidden after the activity finishes.
		hideSoftInput(etPhone);
	}

	CountDownHelper countdown;

	@Override
	@OnClick({ R.id.btnGetSmsCode, R.id.btnSubmit })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnGetSmsCode: // 获取验证码
			initHelpers();
			break;

		case R.id.btnSubmit: // 立即注册
			initViews();
			break;
		}
	}

	private void initHelpers() {
		String phone = etPhone.getText().toString();
		// Emptiness is checked before format, so an empty field and a malformed number get
		// different messages.
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.error_phone_empty);
		} else if (!StringUtil.isValidPhone(phone)) {
			showToast(R.string.error_phone_invalidate);
		} else {
			userApi.sendVerifyCode(phone, smsType, new RegistSmsCallback(this));
		}
	}

	private void initViews() {
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.error_phone_empty);
		} else if (!StringUtil.isValidPhone(phone)) {
			showToast(R.string.error_phone_invalidate);
		} else {
			// Checks run in order (phone, then code, then password) and stop at the first failure.
			// register is called only when all three pass.
			String smsCode = etSmsCode.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				showToast(R.string.error_sms_code_empty);
			} else {
				String password = etPassword.getText().toString();
				if (PasswordValidator.validatePassword(activity, password)) {
					userApi.register(phone, password, smsCode, new RegistResultCallback(this));
				}
			}
		}
	}
}
