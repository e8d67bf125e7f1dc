/*
 * Uploads a work report of type track, map or total, only once the device is registered.
 * loadReport maps the enum to a table type string, stores it with the content, and calls loadData.
 * fetchRemote sends "putTMT" with those values and the chat id. It skips the request when
 * isRegistered is false.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class TrackReportRequest extends BaseRemoteModel {

    public static TrackReportRequest instance;
    private String tableType;
    private String content;

    public TrackReportRequest(Context context) {
        super(context, null, null);
    }

    public static TrackReportRequest getInstance(Context context) {
        if (instance == null) {
            instance = new TrackReportRequest(context);
        }
        return instance;
    }

    /**
     * 工作报告
     *
     * @param resultCallback
     */
    public void loadReport(ReportType type, String content, ResultCallback resultCallback) {
        // Any value other than track or map, including null, maps to "total".
        if (type == ReportType.track) {
            this.tableType = "track";
        } else if (type == ReportType.map) {
            this.tableType = "map";
        } else {
            this.tableType = "total";
        }

        this.content = content;
        loadData(resultCallback);
    }

    @Override
    public void fetchRemote() throws Exception {
        boolean isBinded = isRegistered();
        // When not registered, fetchRemote returns without calling executeRequest.
        if (isBinded) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("action", "putTMT");
            param.put("viIden", AppConfig.viIden);
            param.put("comId", AppConfig.comId);
            param.put("guestId", getOpenfireId());
            param.put("actionTime", System.currentTimeMillis() / 1000 + "");
            param.put("tableType", tableType);
            param.put("content", content);
            executeRequest(param);
        }
    }

    public enum ReportType {track, map, total}
}
