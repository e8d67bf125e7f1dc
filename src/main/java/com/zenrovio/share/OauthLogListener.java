/*
 * Auth callback that ShareHelper.revokeAuth passes when revoking a platform authorization. Every
 * outcome only writes a warning log, with the error message on failure, and nothing is reported
 * back to the caller.
 */
package com.zenrovio.share;

import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

final class OauthLogListener implements UMAuthListener {
    @Override
    public void onCancel(SHARE_MEDIA platform, int i) {
        Log.w("UMengUtils", "");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        Log.w("UMengUtils", "onComplete: 取消授权成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable t) {
        Log.w("UMengUtils", "onError: 取消授权发生错误 : " + t.getMessage());
    }
}
