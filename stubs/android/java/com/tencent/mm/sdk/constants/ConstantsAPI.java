// Stand-in for the WeChat SDK (not rebuilt; contacts nothing): the request/response type codes the app compares.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_BY_WX = 6;

    private ConstantsAPI() {
    }
}
