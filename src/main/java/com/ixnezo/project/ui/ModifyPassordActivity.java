/*
 * Lets the user change the password by supplying the old one. Submit checks that both fields are
 * non-empty, then calls userApi.editPassword with a new ModifyPasswordResultCallback. Two
 * checkboxes switch each field independently between masked and plain text. The forget-password
 * link opens the SMS-code variant and finishes this screen, and that variant does the same in
 * reverse, so the two replace each other instead of stacking.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.zenrovio.advertsplayer.R;

public class ModifyPassordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordNew)
    EditText etPasswordNew;

    @Override protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.pub_activity_modify_password, null);
    }

    /**
     * Started with startActivity, so nothing is returned to the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPassordActivity.class);
        activity.startActivity(intent);
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.btnSubmit, R.id.tvForgetPassword })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the two bound ones fall through with no action.
        switch (v.getId()) {
        case R.id.btnSubmit:
            initHelpers();
            break;
        case R.id.tvForgetPassword:
            // This screen finishes right after starting the SMS variant, so back navigation skips
            // it.
            ModifyPassordActivity2.start(activity);
            activity.finish();
            break;
        }
    }

    @OnCheckedChanged({ R.id.cbShowPassword, R.id.cbShowPasswordNew })
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox controls only its own field: checked shows plain text, and unchecked masks
        // it again.
        switch (buttonView.getId()) {
        case R.id.cbShowPassword:
            if (isChecked) {
                // 如果选中，显示密码
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 否则隐藏密码
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            break;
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
        // Only emptiness is checked here, so any non-empty text, even one character, is sent.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.error_password_empty);
            return;
        }
        String passwordNew = etPasswordNew.getText().toString();
        if (TextUtils.isEmpty(passwordNew)) {
            showToast(R.string.error_password_new_empty);
            return;
        }
        // null fills the SMS-code slot on this old-password path. The SMS screen sends null for
        // the old password instead, with "2" in place of "1".
        userApi.editPassword(password, passwordNew, null,
            "1", new ModifyPasswordResultCallback(this));
    }

    @Override protected void initParams() {

    }

    @Override public void finish() {
        // Hides the keyboard tied to the old-password field when the screen finishes.
        super.finish();
        hideSoftInput(etPassword);
    }
}
