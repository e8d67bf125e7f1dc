/*
 * Fetches a page of works from the server and caches works and their replies in local tables.
 * fetchList stores the paging values and a timestamp, then calls loadData. fetchRemote sends the
 * paging request with the previously saved read time and then saves the new one. On the first page
 * analyseData clears the works and reply tables, remembers which replies were read, and restores
 * that mark after reinserting them. queryWorks and countWorks read the cached table back.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.remote.model.AttachmentInfo;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkListRequest extends BaseRemoteModel {
    public static final String KEY_LAST_READ_TIME = "work_last_read_time";
    public static final String TABLE_WORK_LIST = "workList";
    /**
     * Column order must match the value order passed in saveWork.
     */
    public static final String WORK_LIST_COLUMNS = "id,title,content,state,modifyDate,new";
    private static volatile WorkListRequest instance;
    private int pageIndex;
    private int pageCount;
    /**
     * Captured in fetchList and written to preferences only after the request is sent, so each
     * request carries the time of the fetch before it.
     */
    private long lastReadTime;

    public WorkListRequest(Context context) {
        super(context, TABLE_WORK_LIST, WORK_LIST_COLUMNS);
    }

    public static WorkListRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkListRequest.class) {
                if (instance == null) {
                    instance = new WorkListRequest(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取作品列表
     *
     * @param pageIndex    页数
     * @param pageCount    每页个数
     * @param resultCallback
     */
    public void fetchList(int pageIndex, int pageCount, long readTimestamp, ResultCallback resultCallback) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        lastReadTime = System.currentTimeMillis();
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("promoterID", getOpenfireId());
        param.put("comID", AppConfig.comId);
        param.put("viIden", AppConfig.viIden);
        param.put("guestId", getOpenfireId());
        param.put("actionTime", (System.currentTimeMillis() / 1000) + "");
        param.put("PageStar", pageIndex + "");
        param.put("PageCount", pageCount + "");
        // Empty on the very first fetch because nothing has been saved yet.
        param.put("time", PrefUtil.getString(context, KEY_LAST_READ_TIME, ""));
        sendRequest(param, ApiUrls.getWorksListUrl);
        // 保存lastReadTime
        PrefUtil.putString(context, KEY_LAST_READ_TIME, lastReadTime + "");
    }

    @Override
    protected void analyseData(String result) throws JSONException {
        if (isEmpty(result)) {
            return;
        }

        JSONArray workListArray = new JSONArray(result);
        // Replies already read keep that mark when the first page brings them back.
        List<HashMap<String, String>> readReplies = new ArrayList<HashMap<String, String>>();
        // Page index 0 or 1 both count as the first page.
        if (pageIndex <= 1) {
            // 第一页,清空数据
            clearTable();
            // Read replies are queried before the clear, because clearing drops their hasRead
            // marks.
            readReplies = WorkReplyRequest.getInstance(context).queryWhereOrAll("hasRead=1");
            WorkReplyRequest.getInstance(context).clearTable();
        }
        for (int i = 0; i < workListArray.length(); i++) {
            // The cast throws if an array element is not a JSON object.
            JSONObject childJsonObject = (JSONObject) workListArray.get(i);
            String id = childJsonObject.opt("id") + "";
            logInfo("id=" + id);
            String title = childJsonObject.opt("title") + "";
            logInfo("title=" + title);
            String content = childJsonObject.opt("content") + "";
            logInfo("content=" + content);
            String state = childJsonObject.opt("state") + "";
            logInfo("state=" + state);
            String replyString = childJsonObject.opt("comment") + "";
            logInfo("comment=" + replyString);
            String modifyDate = childJsonObject.opt("ctime") + "";
            logInfo("ctime=" + modifyDate);
            String newString = childJsonObject.opt("new") + "";
            logInfo("new=" + newString);
            // Only a 10-character value is treated as a seconds timestamp; values of other lengths
            // are stored unchanged.
            if (modifyDate.length() == 10) {
                // modifyDate是时间戳，将其转化为标准时间
                String time = formatTime(modifyDate);
                modifyDate = time;
            }

            saveWork(id, title, content, state, modifyDate, newString);

            // A work whose comment text is empty gets no replies parsed.
            if (isEmpty(replyString)) {
                continue;
            }

            saveReplies(id, replyString);
        }
        // Runs after all inserts. markReplyRead only updates rows that exist, so a reply the
        // server no longer returns is not brought back.
        for (HashMap<String, String> reply : readReplies) {
            WorkReplyRequest.getInstance(context).markReplyRead(MapUtil.getValue(reply, "pid"), MapUtil.getValue(reply, "id"));
        }
    }

    /**
     * Returns the input text unchanged if parsing or formatting fails.
     */
    private String formatTime(String modifyDate) {
        try {
            Long time = Long.parseLong(modifyDate);
            Date date = toDate(time);
            modifyDate = DateUtil.formatDate(date);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return modifyDate;
    }

    /**
     * Converts seconds to a Date with an offset; for example 100 gives 100000 ms plus 129000, i.e.
     * 229000 ms.
     */
    public static Date toDate(long yjTime) {
        Date date = null;
        try {

            long time3 = 1000 * yjTime + 129000;// 秒转毫秒,再加129秒
            date = new Date(time3);
        } catch (Exception e) {
            Logger.logException(e);
            date = new Date();
        }

        return date;
    }

    private void saveWork(String id, String title, String content, String status, String modifyDate, String isNew) {
        insertFields(WORK_LIST_COLUMNS, new Object[]{id, title, content, status, modifyDate, isNew});
    }

    private void saveReplies(String pid, String replyString) throws JSONException {
        JSONArray jsonArray = new JSONArray(replyString);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject childJsonObject = (JSONObject) jsonArray.get(i);
            String id = childJsonObject.opt("id") + "";
            String content = childJsonObject.opt("content") + "";
            String ctime = childJsonObject.opt("ctime") + "";
            if (ctime.length() == 10) {
                // ctime是时间戳，将其转化为标准时间
                String time = formatTime(ctime);
                ctime = time;
            }
            WorkReplyRequest.getInstance(context).insertReply(pid, id, content, ctime);
        }
    }

    public int countWorks() {
        List<HashMap<String, String>> list = queryAll();
        return list.size();
    }

    public List<AttachmentInfo> queryWorks(int pageIndex, int pageCount) {
        List<AttachmentInfo> listWorks = new ArrayList<AttachmentInfo>();
        // Offset is (pageIndex - 1) * pageCount; page 3 with 10 per page gives "limit 20,10", rows
        // newest id first.
        String sql = "Select * from " + TABLE_WORK_LIST + " order by id desc limit " + (pageIndex - 1) * pageCount + "," + pageCount;
        List<HashMap<String, String>> list = queryWhere(sql);
        for (HashMap<String, String> map : list) {
            String id = MapUtil.getValue(map, "id");
            String title = MapUtil.getValue(map, "title");
            String content = MapUtil.getValue(map, "content");
            String modifyDate = MapUtil.getValue(map, "modifyDate");
            String newString = MapUtil.getValue(map, "new");

            AttachmentInfo attachmentInfo = new AttachmentInfo(id, title, content, modifyDate, newString);
            listWorks.add(attachmentInfo);
        }
        return listWorks;
    }
}
