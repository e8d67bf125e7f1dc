/*
 * Posts a reply to a work and owns the local workReply table that WorkListRequest fills.
 * loadReplies stores the content and work id before loadData. fetchRemote sends them to the
 * add-reply endpoint, and analyseData only logs the description. The remaining methods insert,
 * mark read, count and query rows keyed by parent work id pid and reply id.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.chat.model.WorkReplyInfo;
import com.torvero.yst.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkReplyRequest extends BaseRemoteModel {
    public static final String TABLE_WORK_REPLY = "workReply";
    /**
     * Column order must match the value order in insertReply.
     */
    public static final String REPLY_COLUMNS = "pid,id,content,ctime,hasRead";
    private static volatile WorkReplyRequest instance;
    private String content;
    private String workId;

    public WorkReplyRequest(Context context) {
        super(context, TABLE_WORK_REPLY, REPLY_COLUMNS);
    }

    public static WorkReplyRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkReplyRequest.class) {
                if (instance == null) {
                    instance = new WorkReplyRequest(context);
                }
            }
        }
        return instance;
    }

    /**
     * 回复作品
     *
     * @param resultCallback
     */
    public void loadReplies(String content, String workId, ResultCallback resultCallback) {
        this.content = content;
        this.workId = workId;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("promoterID", getOpenfireId());
        param.put("comID", AppConfig.comId);
        param.put("viIden", AppConfig.viIden);
        param.put("guestId", getOpenfireId());
        // Sent in milliseconds here.
        param.put("actionTime", System.currentTimeMillis() + "");
        param.put("content", content);
        param.put("aid", workId);
        param.put("fromWhere", "app");
        sendRequest(param, ApiUrls.addReplyUrl);
    }

    @Override
    protected void analyseData(String result) throws JSONException {
        if (isEmpty(result)) {
            return;
        }

        JSONObject jsonObject = new JSONObject(result);
        String desc = jsonObject.opt("desc") + "";
        logInfo("desc=" + desc);
    }

    public void insertReply(String pid, String id, String content, String ctime) {
        // New rows start with hasRead 0; WorkListRequest restores read marks afterwards.
        insertFields(REPLY_COLUMNS, new Object[]{pid, id, content, ctime, 0});
    }

    /**
     * Errors are logged, not thrown, so a failed update leaves the row unread.
     */
    public void markReplyRead(String pid, String id) {
        try {
            execSql("update workReply set hasRead=1 Where pid=" + quote(pid) + " and id=" + quote(id));
        } catch (Exception e) {
            logException(e);
        }
    }

    public void markRepliesRead(String pid) {
        try {
            execSql("update workReply set hasRead=1 Where pid=" + quote(pid));
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Doubles single quotes and wraps the value, e.g. a'b becomes 'a''b'; null becomes unquoted
     * SQL null, which matches no row under =.
     */
    private static String quote(String value) {
        if (value == null) {
            return "null";
        }
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Counts rows whose hasRead is not 1, which includes the 0 set on insert.
     */
    public int countUnread() {
        String sql = "hasRead<>1";
        List<HashMap<String, String>> list = queryWhereOrAll(sql);
        return list.size();
    }

    public int countReplies() {
        List<HashMap<String, String>> list = queryAll();
        return list.size();
    }

    public List<WorkReplyInfo> queryReplies(String pid) {
        List<WorkReplyInfo> listWorkReply = new ArrayList<WorkReplyInfo>();
        // 转义单引号,防止SQL注入
        String sql = "pid='" + (pid == null ? null : pid.replace("'", "''")) + "'";
        List<HashMap<String, String>> list = queryWhereOrAll(sql);
        for (HashMap<String, String> map : list) {
            String id = MapUtil.getValue(map, "id");
            String content = MapUtil.getValue(map, "content");
            String ctime = MapUtil.getValue(map, "ctime");
            String isNewString = MapUtil.getValue(map, "hasRead");
            WorkReplyInfo workReplyInfo = new WorkReplyInfo(pid, id, content, ctime, isNewString);
            listWorkReply.add(workReplyInfo);
        }
        return listWorkReply;
    }

}
