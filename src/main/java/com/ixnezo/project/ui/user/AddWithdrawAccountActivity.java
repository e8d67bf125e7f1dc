/*
 * Lets the user add a withdrawal account by picking a type in a popup activity (1 or 2, starting
 * at 2) and typing an account, then sends it through userApi.addWithdrawAccount. Picking type 1
 * starts a WeChat authorization through ShareHelper and makes the account field non-editable.
 * Picking type 2 restores editing and adds a delete icon. On commit, type 1 needs a non-empty
 * wechatId, and type 2 needs a phone number or email. onActivityResult forwards every result to
 * UMShareAPI before handling the type selection.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.ui.SelectPayTypePopupActivity;
import com.ixnezo.util.LogOut;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;
import com.umeng.socialize.UMShareAPI;
import com.zenrovio.share.ShareHelper;

@SuppressLint("InflateParams")
public class AddWithdrawAccountActivity extends BaseActivity {

	@BindView(R.id.tvType) TextView tvType;
	@BindView(R.id.etAccount) EditText etAccount;

	/**
	 * Request code for the pay-type popup, matched again in onActivityResult.
	 */
	private static final int REQUEST_SELECT_PAY_TYPE = 1;

	/** 1 微信, 2 支付宝 */
	private int accountType = 2;
	/**微信id*/
	String wechatId;

	/**
	 * Started for a result so the caller receives requestCode back when this screen finishes.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, AddWithdrawAccountActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.user_activity_add_withdraw_account, null);
	}

	@Override
	protected void initView() {
		// Fills the @BindView fields, so tvType and etAccount must not be used before this runs.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.layoutType, R.id.btnCommit})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.layoutType://账号类型选择
				// The chosen type comes back in onActivityResult under REQUEST_SELECT_PAY_TYPE.
				SelectPayTypePopupActivity.startForResult(activity, REQUEST_SELECT_PAY_TYPE);
				break;

			case R.id.btnCommit:
				initHelpers();
				break;

			default:
				break;
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initParams() {
	}

	/**
	 * 提交数据
	 */
	private void initHelpers() {

		// This check runs before the account text is read, so type 1 without a wechatId is
		// rejected whatever was typed.
		if (accountType == 1 && TextUtils.isEmpty(wechatId)) {
			showToast("您添加微信账号的时候，必须微信登录");
			return;
		}

		String account = etAccount.getText().toString();
		if (TextUtils.isEmpty(account)) {
			showToast("请输入相关账号");
			return;
		} else if (accountType == 2) {
			if (!StringUtil.isValidPhone(account) && !StringUtil.isValidEmail(account)) {
				showToast("支付宝账号只能是邮箱或者手机号！");
				return;
			}
		}

		LogOut.d(tag, "--type---" + accountType);
		// wechatId is sent for either type, so for type 2 it may be null.
		userApi.addWithdrawAccount(accountType, account, wechatId, new AddWithdrawAccountSaveCallback(this));
	}

	private void initViews() {
		// The loading indicator is shown before the authorization request is started with
		// AddWithdrawAccountAuthListener.
		showLoading();
		ShareHelper.authorize(activity, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,new AddWithdrawAccountAuthListener(this));
	}

	/**
	 * Sets editability and the trailing delete icon together: false makes the field unfocusable
	 * and removes the icon, and true restores focus and shows the icon.
	 */
	void setClearIconVisible(Context context,EditText editText,boolean isVisible){
		Drawable draWable = context.getResources().getDrawable(com.ixnezo.R.drawable.ic_input_delete);
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
		// the icon has no size.
		draWable.setBounds(0, 0, draWable.getMinimumWidth(), draWable.getMinimumHeight());
		editText.setFocusable(isVisible);
		editText.setFocusableInTouchMode(isVisible);
		if (isVisible){
			editText.setCompoundDrawables(null, null,draWable,null);
		}else {
			editText.setCompoundDrawables(null, null,null,null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded for every request code so the share library gets the authorization result.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SELECT_PAY_TYPE:
					if (data != null) {
						// A result without a "type" extra falls back to 1 and takes the WeChat
						// path.
						accountType = data.getIntExtra("type", 1);
						if (accountType == 1) {
							tvType.setText("微信");
							initViews();
							setClearIconVisible(activity,etAccount,false);
						} else {
							tvType.setText("支付宝");
							setClearIconVisible(activity,etAccount,true);
						}
					}
					break;

			}
		}
	}
}
