/*
 * Handles login. The phone number and password are checked locally, then sent through userApi with
 * one shared callback. Other buttons open registration or password recovery, or start third-party
 * authorization on one of three platforms, all sharing one auth listener. Base-class hooks prefill
 * the phone field from the last stored number and read a guide flag from the intent. Every
 * returning result goes to the social SDK first, and a successful registration (request code 1)
 * also ends this screen with RESULT_OK.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.helper.PasswordValidator;
import com.ixnezo.util.LogOut;
import com.ixnezo.util.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.share.ShareHelper;

/**
 * 登录
 */
@SuppressLint("InflateParams")
public class LoginActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these fields, and they stay null until then, so any code
     * that reads them must run after initView.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    String authUid;
    String authNickname;
    String authIcon;
    String authPlatform;
    boolean isFromGuide;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.user_activity_login, null);
    }

    /**
     * The result is delivered to the fragment's own onActivityResult. The fragment must be
     * attached, because getActivity() supplies the Intent's context.
     */
    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    
    public static void startForResultFromGuide(Activity activity, boolean isFromGuide, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // This key must match the one read in initParams. The other two starters leave it out, so
        // isFromGuide falls back to false.
        intent.putExtra("isFromGuideActivity", isFromGuide);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnLogin, R.id.btnRegist, R.id.imgBtn_weixin_login,
        R.id.imgBtn_sina_login, R.id.imgBtn_qq_login, R.id.tvForgetPassword})
    @Override
    public void onClick(View v) {
        // The base-class handler runs first on every click, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btnLogin:
            initHelpers();
            break;
        case R.id.btnRegist:
            // Request code 1 is the only code that onActivityResult acts on, so a successful
            // registration also closes this screen.
            RegistActivity.startForResult(activity, 1);
            break;
        case R.id.tvForgetPassword:
            ForgetPassordActivity.start(activity, 2);
            break;
        case R.id.imgBtn_weixin_login:
            // All three platforms share authListener, so any platform-specific handling lives
            // inside it.
            ShareHelper.authorize(activity, SHARE_MEDIA.WEIXIN, authListener);
            break;
        case R.id.imgBtn_sina_login:
            ShareHelper.authorize(activity, SHARE_MEDIA.SINA, authListener);
            break;
        case R.id.imgBtn_qq_login:
            ShareHelper.authorize(activity, SHARE_MEDIA.QQ, authListener);
            break;
        default:
            break;
        }
    }

    /**
     * 验证登陆信息并登录
     */
    private void initHelpers() {
        // The checks stop at the first failure. An empty phone shows error_phone_empty and returns
        // before the format or password checks. A non-empty but invalid number stops at
        // error_phone_invalidate.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.error_phone_empty);
            return;
        } else if (!StringUtil.isValidPhone(phone)) {
            showToast(R.string.error_phone_invalidate);
            return;
        }
        String password = etPassword.getText().toString();
        // The validator receives the activity, so any message on failure comes from it. A false
        // result only ends this attempt.
        if (!PasswordValidator.validatePassword(activity, password)) {
            return;
        }
        userApi.loginByPassword(phone, password, userCallback);
    }

    /**
     * Built once when the activity object is constructed, then reused for every authorization
     * attempt.
     */
    private UMAuthListener authListener = new LoginAuthListener(this);

    ResultCallback<User> userCallback = new LoginUserCallback(this);

    @Override
    protected void loadData() {
        /* 预填手机号码 */
        if (!TextUtils.isEmpty(userApi.getLastPhone())) {
            // etPhone must already be bound when this runs. The user can still overwrite the
            // prefilled number.
            etPhone.setText(userApi.getLastPhone());
        }
    }

    @Override
    protected void initParams() {
        isFromGuide = getIntent().getBooleanExtra("isFromGuideActivity", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here, before the request-code check, so an authorization flow
        // that returns through activity results can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogOut.d("result", "onActivityResult");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // Code 1 comes from the register button. Code 2 from password recovery falls through
            // to default and is ignored.
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
            }
        }
    }

    @Override public void finish() {
        // Runs on every finish path, including after a successful registration, so the keyboard
        // tied to the phone field is always dismissed.
        hideSoftInput(etPhone);
        super.finish();
    }
}
