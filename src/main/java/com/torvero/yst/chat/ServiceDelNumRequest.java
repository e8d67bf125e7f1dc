/*
 * Sends the serviceDelNum action for the operator in opId to the mobile API, with the company id
 * from preferences (defaulting to "10003"); callers must set opId before load.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.util.Log;

import com.torvero.yst.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class ServiceDelNumRequest extends BaseRemoteModel {
	public String opId;

	public ServiceDelNumRequest(Context context) {
		super(context, null, null);
	}

    public void load(ResultCallback callback) {
        loadData(callback);
    }
    
	@Override
	public void fetchRemote() throws Exception {
		// replace removes every "op", e.g. "op7" becomes "7", and a null opId throws
		// NullPointerException.
		String opNumber = opId.replace("op", "");
		Map<String, String> params = new HashMap<String,String>();
		params.put("action", "serviceDelNum");
    	params.put("clientType", "tadmin");
    	params.put("getList", "get");
    	params.put("comId", PrefUtil.getString(context, "robot_comId", "10003"));
    	params.put("opID", opNumber);
    	
    	Log.e("chatdebug", ApiUrls.mobileApiUrl+params.toString());
    	sendRequest(params, ApiUrls.mobileApiUrl);
	}
}
