/*
 * Sends KCXP account details, which the caller sets in the public fields, to the mobile API under
 * the kcxpLogin action, with getOpenfireId as guestid. load only passes the callback to the base
 * class's loadData, and fetchRemote builds the parameter map. The analyseData override ignores the
 * reply, so nothing is read back into the object.
 */
package com.torvero.yst.chat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** KCXP用户登陆信息同步到服务器
 */
public class KcxpSyncRequest extends BaseRemoteModel {

    public String code;
    public String custId;
    public String custProp;
    public String market;
    public String secuId;
	public String userName;
    public String fundId;
    public String custName;
    public String orgId;
    public String singleFlag;
    public String checkPwdFlag;
    public String lastLoginDate;
    public String lastLoginTime;
    public String lastLoginIp;
    public String lastLoginMac;
	
	
	public KcxpSyncRequest(Context context) {
		super(context, null, null);
	}
	
	public void load(ResultCallback callback) {
		loadData(callback);
	}
	
	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "kcxpLogin");
		params.put("guestid", getOpenfireId());
        // Fields left unset go into the map as null values, which HashMap accepts.
        params.put("custid", custId);
        params.put("custprop", custProp);
        params.put("market", market);
        params.put("secuid", secuId);
        params.put("name", userName);
        params.put("fundid", fundId);
        params.put("custname", custName);
        params.put("orgid", orgId);
        params.put("singleflag", singleFlag);
        params.put("checkpwdflag", checkPwdFlag);
        params.put("lastlogindate", lastLoginDate);
        params.put("lastlogintime", lastLoginTime);
        params.put("lastloginip", lastLoginIp);
        params.put("lastloginmac", lastLoginMac);
        
        
        sendRequest(params, ApiUrls.mobileApiUrl);
        
		
	}
	
	@Override
	protected void analyseData(String data) throws Exception {
	}

}
