/*
 * Sends a reminder-sum update for a table type to the server and logs the reply description.
 * loadRemind stores the table type and calls loadData. fetchRemote builds the "putRemindSum"
 * request from that field, and analyseData only logs. The shared instance is created with
 * double-checked locking on a volatile field.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindRequest extends BaseRemoteModel {
    public static final String REMIND_KEY = "remind";
    public static final String REMIND_REGISTER = "register";
    private static volatile RemindRequest instance;
    private String tableType;

    public RemindRequest(Context context) {
        super(context, null, null);
    }

    /**
     * The volatile field lets threads that skip the lock see a fully constructed instance.
     */
    public static RemindRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (RemindRequest.class) {
                if (instance == null) {
                    instance = new RemindRequest(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载提醒
     *
     * @param resultCallback
     */
    public void loadRemind(String tableType, ResultCallback resultCallback) {
        this.tableType = tableType;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("action", "putRemindSum");
        // The hashed company and bound user id is sent under the viIden key here.
        String openfireId = Md5Util.md5Lower(AppConfig.comId + UserBinder.getBindUid(context));
        param.put("viIden", openfireId);
        param.put("comId", AppConfig.comId);
        param.put("actionTime", System.currentTimeMillis() / 1000 + "");
        param.put("tableType", tableType);
        param.put("c", "1");
        executeRequest(param);
    }

    @Override
    protected void analyseData(String result) throws JSONException {
        // An empty or null reply ends parsing without an exception.
        if (isEmpty(result)) {
            return;
        }

        JSONObject jsonObject = new JSONObject(result);
        // opt returns null for a missing key, so desc becomes the text "null" in that case.
        String desc = jsonObject.opt("desc") + "";
        logInfo("desc=" + desc);


    }
}
