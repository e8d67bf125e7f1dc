// Stand-in for the WeChat SDK (not rebuilt; contacts nothing). No WeChat app is on this device:
// isWXAppInstalled() answers false, so sign-in and payment never start and nothing is paid.
// Tests alone may set `installed`; an answer then reaches the app the way WeChat would send it, as an
// intent to the app's wxapi activity that handleIntent reads (EXTRA_COMMAND, EXTRA_ERR_CODE, EXTRA_CODE).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String EXTRA_COMMAND = "wxapi_command";
    public static final String EXTRA_ERR_CODE = "wxapi_err_code";
    public static final String EXTRA_CODE = "wxapi_code";

    /** Whether a WeChat app is on the device: false here; set by test code alone. */
    public static boolean installed = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalApi();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalApi();
    }

    private static final class LocalApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return installed;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_COMMAND)) {
                return false;
            }
            final int command = intent.getIntExtra(EXTRA_COMMAND, 0);
            BaseResp resp;
            if (command == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return command;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
