/*
 * Asks the server for performance data about one viewed item. loadPerformance stores the id and
 * record type in fields and then calls loadData; fetchRemote reads those fields to build the
 * request. The fields must therefore be set before the request is built. A single lazily created
 * instance is shared.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

public class PerformanceRequest extends BaseRemoteModel {
    public static PerformanceRequest instance;
    private String recordType;
    private String id;

    public PerformanceRequest(Context context) {
        super(context, null, null);
    }

    /**
     * Not synchronized; the context passed on the first call is kept for the life of the instance.
     */
    public static PerformanceRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PerformanceRequest(context);
        }
        return instance;
    }

    /**
     * 浏览绩效
     *
     * @param resultCallback
     */
    public void loadPerformance(String id, String recordType, ResultCallback resultCallback) {
        this.id = id;
        this.recordType = recordType;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("action", "getPerformance");
        // The user identifier is the lowercase MD5 of the company id concatenated with the bound
        // user id.
        String openfireId = Md5Util.md5Lower(AppConfig.comId + UserBinder.getBindUid(context));
        param.put("userIden", openfireId);
        param.put("comId", AppConfig.comId);
        param.put("actionTime", System.currentTimeMillis() / 1000 + "");
        param.put("recordType", recordType);
        param.put("id", id);
        executeRequest(param);
    }
}
