/*
 * Sends a GET to the update-check endpoint on the API host and hands the response to the caller's
 * callback.
 */
package com.ixnezo.project.update;

import com.ixnezo.project.App;
import com.ixnezo.project.parser.UserApi;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

public class UpdateChecker {

    public static void checkUpdate(StringCallback resultCallback){
        // The path is appended without a separator, so the host must end in a slash.
        String url = new UserApi(App.getAppContext()).getHost() + "appupdate/checkupdate";
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.build().execute(resultCallback);
    }
}
