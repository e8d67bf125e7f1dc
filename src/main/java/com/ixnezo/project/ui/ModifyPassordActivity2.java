/*
 * Resets the password with an SMS code instead of the old one. The get-code button sends a code to
 * the phone number stored from the last login, not to a typed number. Submit checks that the code
 * and new password are non-empty, then calls userApi.editPassword. CountDownHelper wraps the
 * get-code button, with the label format set here. The forget-password link goes back to
 * ModifyPassordActivity and finishes this screen.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.ui.CountDownHelper;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

public class ModifyPassordActivity2 extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.btnGetSmsCode)
    Button btnGetSmsCode;
    @BindView(R.id.etPasswordNew)
    EditText etPasswordNew;
    CountDownHelper countDownHelper;

    @Override protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.pub_activity_modify_password2, null);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPassordActivity2.class);
        activity.startActivity(intent);
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
        // Created after bind because it needs the bound button. Creating it earlier would hand it
        // null.
        countDownHelper = new CountDownHelper(btnGetSmsCode);
        // The format has one %d placeholder, which is handed to the helper.
        countDownHelper.setCountDownFormat("重新获取(%ds)");
    }

    @OnClick({ R.id.btnGetSmsCode, R.id.btnSubmit, R.id.tvForgetPassword })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btnGetSmsCode:
            initHelpers();
            break;
        case R.id.btnSubmit:
            // Requesting a code and submitting are separate steps. Submit does not check that a
            // code was ever requested.
            initViews();
            break;
        case R.id.tvForgetPassword:
            // Returns to the old-password screen and finishes this one, so the two screens replace
            // each other.
            ModifyPassordActivity.start(activity);
            activity.finish();
            break;
        }
    }

    @OnCheckedChanged({ R.id.cbShowPasswordNew })
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.cbShowPasswordNew:
            if (isChecked) {
                // 如果选中，显示密码
                etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 否则隐藏密码
                etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            break;
        }
    }

    @Override protected void loadData() {

    }

    private void initHelpers() {
        // The number comes from the stored last phone, not from any input. If none was saved,
        // error_phone_empty appears even though this screen has no phone field.
        String phone = userApi.getLastPhone();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.error_phone_empty);
            return;
        } else if (!StringUtil.isValidPhone(phone)) {
            showToast(R.string.error_phone_invalidate);
            return;
        }
        // 2 is passed as given. The phone-change screen passes 1 to the same call.
        userApi.sendVerifyCode(phone, 2,
            new ModifyPassword2SmsCallback(this));
    }

    private void initViews() {
        // The code is checked before the new password, so when both are empty only
        // error_sms_code_empty is shown.
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            showToast(R.string.error_sms_code_empty);
            return;
        }
        String passwordNew = etPasswordNew.getText().toString();
        if (TextUtils.isEmpty(passwordNew)) {
            showToast(R.string.error_password_new_empty);
            return;
        }
        // Sends null in the old-password slot and "2", the mirror of ModifyPassordActivity's call,
        // which sends a null code and "1".
        userApi
            .editPassword(null, passwordNew, smsCode, "2",
                new ModifyPassword2ResultCallback(this));
    }

    @Override protected void initParams() {

    }

    @Override public void finish() {
        super.finish();
        // Hides the keyboard tied to the new-password field when the screen finishes.
        hideSoftInput(etPasswordNew);
    }
}
