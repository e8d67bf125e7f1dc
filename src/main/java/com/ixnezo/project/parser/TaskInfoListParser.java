/*
 * Takes the reply object, reads its "list" field as text and parses it into List<TaskInfo> with
 * Gson.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.TaskInfo;

import java.util.List;

import org.json.JSONObject;

/**获取任务列表，解析出任务信息*/
class TaskInfoListParser  extends BaseResultParser{

    public TaskInfoListParser(UserApi api, Context context, ResultCallback callback,
                              boolean showError, boolean showSuccess, boolean manageHandle) {
        super(context, callback, showError, showSuccess, manageHandle);
    }

    @Override
    public Object parse(Object t) {
        return parseTaskInfoList(t);
    }

    public List<TaskInfo> parseTaskInfoList(Object t){
        List<TaskInfo> taskInfoList = null;
        try {
            // t must be a JSONObject; any other type throws ClassCastException, which is caught
            // and gives null.
            JSONObject object = (JSONObject)t;
            // optString returns the JSON text of an array and "" when "list" is missing, and Gson
            // returns null for that empty text.
            String param =object.optString("list");
            taskInfoList = new Gson().fromJson(param,new TaskInfoTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskInfoList;
    }
}
