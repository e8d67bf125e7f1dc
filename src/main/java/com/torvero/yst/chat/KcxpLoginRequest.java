/*
 * Logs a user in over KCXP and keeps the returned account details in public fields. login stores
 * the input id and trade password, then passes the callback to the base class's loadData.
 * fetchRemote packs both values into a comma-separated key:value string and hands it to
 * sendKcxpRequest with the search API address. sendKcxpRequest sends the string through
 * HttpUtil.request and expects a JSON array back. It then either throws on an error code or copies
 * account fields from the array's elements.
 */
package com.torvero.yst.chat;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.torvero.yst.util.HttpUtil;
import com.torvero.yst.util.Logger;

/** 咨询（KCXP）详细信息 */
public class KcxpLoginRequest extends BaseRemoteModel {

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
	
	private String inputId;
	private String tradePwd;
	
	
	public KcxpLoginRequest(Context context) {
		super(context, null, null);
	}
	
	/**
	 * The credentials go into fields here because fetchRemote takes no parameters and reads them
	 * from these fields.
	 */
	public void login(String inputId, String tradePwd, ResultCallback callback) {
		this.inputId = inputId;
		this.tradePwd = tradePwd;
		loadData(callback);
	}
	
	@Override
	public void fetchRemote() throws Exception {
		sendKcxpRequest("funcid:410301,custid:,custorgid:,trdpwd:"+tradePwd+",orgid:,netaddr:192.168.20.20,operway:5,ext:0,custcert:,inputtype:Z,inputid:"+inputId, ApiUrls.sphinxApiUrl);
	}

	protected void sendKcxpRequest(String data, String url) throws Exception {
		if (url == null || url.length() == 0) {
			url = ApiUrls.mobileApiUrl;
		}
		String result = HttpUtil.request(url, data);
		logInfo("返回结果:"+result);
		reportError("KCXP", "KCXP login结果:" + result);

		if (isNotEmpty(result)) {
			// Only a reply wrapped in square brackets is parsed, and any other non-empty reply
			// counts as a failed login.
			if (result.startsWith("[") && result.endsWith("]")) {
				JSONArray array = new JSONArray(result);
				for (int i=0; i<array.length(); i++) {
					JSONObject child = array.getJSONObject(i);
					Logger.logDebug("data child: " + child);
					// getString throws JSONException when an element has no CODE key. An element
					// whose CODE is "0" is skipped, and any other non-empty CODE aborts the login.
					// An element with an empty CODE carries the account data, and a later such
					// element overwrites the earlier values.
					String error = child.getString("CODE");
					if (isNotEmpty(error)) {
						if (!"0".equals(error)) {
							throw new Exception("登陆失败!");
						}
					} else {
						this.custId = child.getString("custid");
						this.custProp = child.getString("custprop");
						this.market = child.getString("market");
						this.secuId = child.getString("secuid");
						this.userName = child.getString("name");
						this.fundId = child.getString("fundid");
						this.custName = child.getString("custname");
						this.orgId = child.getString("orgid");
						this.singleFlag = child.getString("singleflag");
						this.checkPwdFlag = child.getString("checkpwdflag");
						this.lastLoginDate = child.getString("lastlogindate");
						this.lastLoginTime = child.getString("lastlogintime");
						this.lastLoginIp = child.getString("lastloginip");
						this.lastLoginMac = child.getString("lastloginmac");
					}
				}
			} else {
				throw new Exception("登陆失败!");
			}
			
		} else {
			logError("");
			// 请求数据含交易密码，不写入错误报告
			reportError("返回exception结果: ", result+",  " + url);
			throw new Exception("登陆失败!");
		}
	}
}
