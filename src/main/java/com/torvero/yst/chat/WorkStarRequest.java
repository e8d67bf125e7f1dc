/*
 * Sends a star value for a work to the server. addStar stores the work id and star in fields and
 * calls loadData. fetchRemote posts them to the add-star endpoint, and analyseData only logs the
 * reply description. The shared instance uses double-checked locking on a volatile field.
 */
package com.torvero.yst.chat;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WorkStarRequest extends BaseRemoteModel {
    private static volatile WorkStarRequest instance;
    private String workId;
    private String star;

    public WorkStarRequest(Context context) {
        super(context, null, null);
    }

    public static WorkStarRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkStarRequest.class) {
                if (instance == null) {
                    instance = new WorkStarRequest(context);
                }
            }
        }
        return instance;
    }

    /**
     * 当前作品点赞
     *
     * @param resultCallback
     */
    public void addStar(String workId, String star, ResultCallback resultCallback) {
        this.workId = workId;
        this.star = star;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        // String.valueOf turns a null work id into the text "null" instead of a null map value.
        param.put("wid", String.valueOf(workId));
        param.put("star", star);
        sendRequest(param, ApiUrls.addStarWorksUrl);
    }

    @Override
    protected void analyseData(String result) throws JSONException {
        // An empty or null reply is ignored without parsing.
        if (isEmpty(result)) {
            return;
        }

        JSONObject jsonObject = new JSONObject(result);
        String desc = jsonObject.opt("desc") + "";
        logInfo("desc=" + desc);
    }
}
