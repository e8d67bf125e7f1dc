/*
 * Changes the account phone number in two steps. First, the typed number is validated and a
 * verification code is requested with userApi.sendVerifyCode. Then submit validates the number
 * again, checks the code is non-empty and calls userApi.editPhone. CountDownHelper wraps the
 * get-code button after binding.
 */
package com.ixnezo.project.ui;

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

public class ModifyPhoneNoActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.btnGetSmsCode)
    Button btnGetSmsCode;
    CountDownHelper countDownHelper;

    @Override protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.pub_activity_modify_phone, null);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPhoneNoActivity.class);
        activity.startActivity(intent);
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
        // Built after bind so it receives the bound button instead of null.
        countDownHelper = new CountDownHelper(btnGetSmsCode);
        // The format string has one %d placeholder.
        countDownHelper.setCountDownFormat("重新获取（%ds）");
    }

    @OnClick({ R.id.btnGetSmsCode, R.id.btnSubmit })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btnGetSmsCode:
            initHelpers();
            break;
        case R.id.btnSubmit:
            initViews();
            break;
        }
    }

    @Override protected void loadData() {
    }

    private void initHelpers() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.error_phone_empty);
            return;
        } else if (!StringUtil.isValidPhone(phone)) {
            showToast(R.string.error_phone_invalidate);
            return;
        }
        // 1 is passed as given. The SMS password screen passes 2 to the same call.
        userApi.sendVerifyCode(phone, 1,
            new ModifyPhoneNoSmsCallback(this));
    }

    private void initViews() {
        // The phone is validated again on submit because the field can change after a code was
        // requested. The number sent is whatever the field holds now.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.error_phone_empty);
            return;
        } else if (!StringUtil.isValidPhone(phone)) {
            showToast(R.string.error_phone_invalidate);
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        // The code is checked only for emptiness.
        if (TextUtils.isEmpty(smsCode)) {
            showToast(R.string.error_sms_code_empty);
            return;
        }
        userApi.editPhone(phone, smsCode, new ModifyPhoneNoResultCallback(this));
    }

    @Override protected void initParams() {

    }

    @Override public void finish() {
        super.finish();
        // Hides the keyboard tied to the phone field when the screen finishes.
        hideSoftInput(etPhone);
    }
}
