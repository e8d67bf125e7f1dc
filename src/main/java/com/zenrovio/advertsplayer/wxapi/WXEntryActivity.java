/*
 * Receives callbacks from WeChat and shows them as toasts. onCreate creates the API handle and
 * passes it the launching intent, and onNewIntent passes it any later intent; the SDK then calls
 * back onReq or onResp on this activity. The api field is set only in onCreate, so it must run
 * before any onNewIntent call. onResp shows the openid, then the auth code for an auth response,
 * then a message chosen by the error code.
 */
package com.zenrovio.advertsplayer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "WXEntryActivity";

	private IWXAPI api;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "", false);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();

		// Only a launch from WeChat gets an extra toast; other request types are ignored.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
			Toast.makeText(this, "Launch From Weixin", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {

        Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT).show();

		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			// The cast holds because a response of type COMMAND_SENDAUTH is a SendAuth.Resp.
			SendAuth.Resp r = (SendAuth.Resp)resp;
			String code = r.code;
			Toast.makeText(this, "code = " + code, Toast.LENGTH_SHORT).show();
		}
		String result = "";

		// Codes other than OK, user cancel and auth denied fall to the default branch.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "";
			break;
		default:
			result = "";
			break;
		}

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}
