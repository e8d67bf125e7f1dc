/*
 * Turns WeChat pay responses into an app broadcast. onCreate and onNewIntent hand intents to the
 * SDK, which calls onResp. For a pay response it logs the code, shows a toast, broadcasts a result
 * intent built by WechatPay from a success flag and the message, then closes. Other response types
 * are only logged and leave the activity open, and requests are ignored.
 */
package com.zenrovio.advertsplayer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixnezo.util.LogOut;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenrovio.shop.pay.WechatPay;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "WXPayEntryActivity";

	public static final String ACTION_WX_PAY_RESULT = "action_wx_pay_result";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    api = WXAPIFactory.createWXAPI(this, "");
	    api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
LogOut.d(LOG_TAG, "onPayFinish, errCode = " + resp.errCode);

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String result = "";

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
	// Only ERR_OK counts as success; cancel, denial and every other code are reported as failure.
	final boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK ? true: false;
	sendBroadcast(WechatPay.createResultIntent(success, result));
			// Closes only after a pay response has been broadcast.
			finish();
		}
	}
}
