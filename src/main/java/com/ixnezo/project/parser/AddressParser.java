/*
 * Parses the user-address reply into an Address with Gson, working on the toString text of
 * whatever value parse receives.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Address;

/**解析获取用户地址*/
class AddressParser extends BaseResultParser{

	public AddressParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseAddress(t);
	}
	
	/**获取用户地址的成功返回*/
	public Address parseAddress(Object t){
		Address address = null;
		// Malformed JSON or a null t is printed, and the method then returns null.
		try {
			String param =t.toString();
			address=new Gson().fromJson(param, Address.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}
	


}
