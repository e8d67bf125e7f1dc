/*
 * Handles the third-party login reply by caching non-empty text under "loginUser" and then parsing
 * it into a User with Gson.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.LogOut;

/**返回第三方登陆后,存储数据*/
class LoginOtherParser  extends BaseResultParser{

    private final UserApi provider;

    public LoginOtherParser(UserApi provider, Context context, ResultCallback callback,
                            boolean showError, boolean showSuccess, boolean manageHandle) {
        super(context, callback, showError, showSuccess, manageHandle);
        this.provider = provider;
    }

    @Override
    public Object parse(Object t) {
        return parseLoginOther(t);
    }

    public User parseLoginOther(Object t){
        User user = null;
        try {
            String result = t.toString();
            // The cache write comes before parsing and does not depend on it, and unlike
            // LoginParser this path saves no phone or account id.
            if(!TextUtils.isEmpty(result)){
                provider.putCache("loginUser","loginUser",result);
            }
            user = new Gson().fromJson(result, User.class);
        } catch (Exception e) {
            // Errors go to LogOut, and the caller gets null.
            LogOut.e("loginOther", e.toString());
        }
        return user;
    }
}
