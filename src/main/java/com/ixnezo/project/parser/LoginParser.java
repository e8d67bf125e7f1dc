/*
 * Parses the login reply into a User and, when the user carries a phone number, saves that phone,
 * caches the raw text and saves the account id through UserApi.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.LogOut;

/**返回登陆成功后,存储UID、手机号码*/
class LoginParser extends BaseResultParser{

    private final UserApi provider;

    public LoginParser(UserApi provider, Context context, ResultCallback callback,
                       boolean showError, boolean showSuccess, boolean manageHandle) {
        super(context, callback, showError, showSuccess, manageHandle);
        this.provider = provider;
    }

    @Override
    public Object parse(Object t) {
        return parseLogin(t);
    }

    public User parseLogin(Object t) {
        User user = null;
        try {
            String result = t.toString();
            // Parsing comes before the checks because the condition reads user.tel.
            user =new Gson().fromJson(result,User.class);
            // && checks the text first, so an empty reply, for which Gson returns null, skips the
            // block instead of reading user.tel, and a user without tel is returned with nothing
            // saved.
            if(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(user.tel)){
                provider.saveLastPhone(user.tel);
                // The user is cached first: saving the id binds the push alias to the cached user.
                provider.putCache("loginUser","loginUser",result);
                provider.saveAccountId(user.uid);
            }
        } catch (Exception e) {
            LogOut.e("loginOther", e.toString());
        }
        return user;
    }
}
