/*
 * Records on the server that the bound user viewed a resource. saveRecord stores the resource id
 * and type in fields before calling loadData. fetchRemote reads them back to build the
 * "putRecordCustom" request, along with a hashed user identifier and the registered chat id. One
 * lazily created, unsynchronized instance is shared.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

public class RecordRequest extends BaseRemoteModel {
    public static RecordRequest instance;
    private String resourceType;
    private String resourceId;

    public RecordRequest(Context context) {
        super(context, null, null);
    }

    public static RecordRequest getInstance(Context context) {
        if (instance == null) {
            instance = new RecordRequest(context);
        }
        return instance;
    }

    /**
     * 保存浏览记录
     *
     * @param resultCallback
     */
    public void saveRecord(String resourceId, String resourceType, ResultCallback resultCallback) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("action", "putRecordCustom");
        // Lowercase MD5 of the company id followed by the bound user id.
        String openfireId = Md5Util.md5Lower(AppConfig.comId + UserBinder.getBindUid(context));
        param.put("userIden", openfireId);
        param.put("comId", AppConfig.comId);
        param.put("actionTime", System.currentTimeMillis() / 1000 + "");
        param.put("rt", resourceType);
        param.put("rid", resourceId);
        // The chat id from registration is sent alongside the hashed user id.
        param.put("opId", getOpenfireId());

        executeRequest(param);
    }
}
