package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.LogOut;

/**返回用户信息,主要存储UID、手机号码*/
class RegisterUserParser extends BaseResultParser{

	private final UserApi provider;
	private final String phone;
	public RegisterUserParser(UserApi provider, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle, String phone) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.provider = provider;
		this.phone = phone;
	}

	@Override
	public Object parse(Object t) {
		return parseRegisterUser(t);
	}

	/**
	 * The phone saved is the one passed in, not read from the response. The uid comes from the
	 * parsed user.
	 */
	public User parseRegisterUser(Object t) {
		User user = null;
		try {
            String result = t.toString();
			user =new Gson().fromJson(result,User.class);
			if(!TextUtils.isEmpty(result)){
				provider.saveLastPhone(phone);
                // This runs after saveLastPhone, so a null user from Gson leaves the phone and the
                // cached text saved but no uid.
                // The user is cached first: saving the id binds the push alias to the cached user.
                provider.putCache("loginUser","loginUser",result);
                provider.saveAccountId(user.uid);
            }
		} catch (Exception e) {
			LogOut.e("regist", e.toString());
		}
		return user;
	}
}
