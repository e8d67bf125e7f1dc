package com.zenrovio.share;

import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.c.c_2;

import java.util.Map;

final class OauthLogListener implements UMAuthListener {
    @Override
    public void onCancel(c_2 platform, int i) {
        Log.w("UMengUtils", "");
    }

    @Override
    public void onComplete(c_2 platform, int i, Map<String, String> map) {
        Log.w("UMengUtils", "onComplete: 取消授权成功");
    }

    @Override
    public void onError(c_2 platform, int i, Throwable t) {
        Log.w("UMengUtils", "onError: 取消授权发生错误 : " + t.getMessage());
    }
}
