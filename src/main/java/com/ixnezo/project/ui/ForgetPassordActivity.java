/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password. Clicks arrive in onClick from the bound buttons. sendSmsCode and
 * submitPasswordReset check the inputs in order and call userApi only when all checks pass, with
 * results handled by ForgetPasswordSmsCallback and ForgetPasswordFinishCallback. initView must
 * bind views before creating the countdown, which is built on btnGetSmsCode.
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
import com.ixnezo.ui.CountDownHelper;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

/**
 * 忘记密码
 */
@SuppressLint("InflateParams")
public class ForgetPassordActivity extends BaseActivity {

	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.etSmsCode)
	EditText etSmsCode;
	@BindView(R.id.btnGetSmsCode)
	Button btnGetSmsCode;
	@BindView(R.id.etPassword)
	EditText etPassword;

	CountDownHelper smsCountDown;

	/**
	 * 启动忘记密码页
	 * @param activity 发起Activity
	 * @param requestCode 请求码
	 */
	public static void start(Activity activity, int requestCode){
		Intent intent = new Intent(activity, ForgetPassordActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected View createContentView(){
		return getLayoutInflater().inflate(R.layout.pub_activity_forget_password, null);
	}

	@Override
	protected void initView(){
		ButterKnife.bind(this);
		// btnGetSmsCode is null until the bind above, so the helper must be created after it.
		smsCountDown = new CountDownHelper(btnGetSmsCode);
		smsCountDown.setFormat("重新获取(%ds)");
	}

	@Override
	protected void initParams(){

	}

	@Override
	@OnClick({R.id.btnGetSmsCode, R.id.btnSubmit, R.id.tvModifyPassword})
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()){
			case R.id.btnGetSmsCode:
				sendSmsCode();
				break;
			case R.id.tvModifyPassword:
				// Opens the modify-password screen and closes this one, so it is not kept on the
				// back stack.
				ModifyPassordActivity.start(activity);
				activity.finish();
				break;
			case R.id.btnSubmit:
				submitPasswordReset();
				break;
			default:
				break;
		}
	}

	@Override
	protected void loadData(){

	}

	private void sendSmsCode(){
		String phone = etPhone.getText().toString();
		if(TextUtils.isEmpty(phone)){
			showToast(R.string.error_phone_empty);
		}else{
			if(!StringUtil.isValidPhone(phone)){
				showToast(R.string.error_phone_invalidate);
			}else{
				userApi.sendVerifyCode(phone, 2,new ForgetPasswordSmsCallback(this));
			}
		}
	}

	/**
	 * Checks run in order and stop at the first failure, showing its toast: empty phone, invalid
	 * phone, empty code, empty password. Example: a valid phone with no code shows
	 * error_sms_code_empty and sends no request.
	 */
	private void submitPasswordReset(){
		String phone = etPhone.getText().toString();
		if(TextUtils.isEmpty(phone)){
			showToast(R.string.error_phone_empty);
		}else{
			if(!StringUtil.isValidPhone(phone)){
				showToast(R.string.error_phone_invalidate);
			}else{
				String smsCode = etSmsCode.getText().toString();
				if(TextUtils.isEmpty(smsCode)){
					showToast(R.string.error_sms_code_empty);
				}else{
					String password = etPassword.getText().toString();
					if(TextUtils.isEmpty(password)){
						showToast(R.string.error_password_empty);
					}else{
						userApi.resetPassword(phone, smsCode, password,new ForgetPasswordFinishCallback(this));
					}
				}

			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// 返回隐藏软键盘
		hideSoftInput(etPhone);
	}

}
