// Stand-in for the WeChat SDK (not rebuilt; contacts nothing): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String openId;

    public abstract int getType();
}
