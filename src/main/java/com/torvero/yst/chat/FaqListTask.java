/*
 * Downloads the whole FAQ and rewrites the local helpTitle and helpDtl tables from it. fetchRemote
 * builds the getHelpList request, and analyseData parses the JSON reply and writes the rows.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the FAQ (action getHelpList: [{id,title,list:[{id,title,content,classid}]}]) and stores it in helpTitle and
 * helpDtl, replacing what was stored.
 */
public class FaqListTask extends BaseRemoteModel {

	public FaqListTask(Context context) {
		super(context, null, null);
	}

	public void loadTitles(ResultCallback callback) {
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "getHelpList");
		params.put("viIden", AppConfig.viIden);
		params.put("comId", AppConfig.comId);
		params.put("actionTime", (System.currentTimeMillis() / 1000) + "");
		sendRequest(params, ApiUrls.mobileApiUrl);
	}

	@Override
	protected void analyseData(String data) throws Exception {
		JSONArray titles = new JSONArray(data);
		String now = DateUtil.format(new Date());
		// Both tables are emptied before inserting, so they hold only the latest reply's
		// questions; a parse failure on the first element leaves them empty.
		execSql("Delete from helpTitle");
		execSql("Delete from helpDtl");
		// For example, [{"id":3,"list":[{"id":7}]}] becomes a helpTitle row with _id 3 and a
		// helpDtl row with pid 3 and id 7. All rows from one reply share the same modifyDate.
		for (int i = 0; i < titles.length(); i++) {
			JSONObject title = titles.getJSONObject(i);
			execSqlWithArgs("Insert Into helpTitle(_id,title,modifyDate) values(?,?,?)",
					new Object[] { title.optInt("id"), title.optString("title"), now });
			JSONArray details = title.optJSONArray("list");
			// A category without a "list" array gets a title row but no detail rows.
			for (int j = 0; details != null && j < details.length(); j++) {
				JSONObject detail = details.getJSONObject(j);
				execSqlWithArgs("Insert Into helpDtl(pid,id,title,content,classid,modifyDate) values(?,?,?,?,?,?)",
						new Object[] { title.optInt("id"), detail.optInt("id"), detail.optString("title"),
								detail.optString("content"), detail.optString("classid"), now });
			}
		}
	}
}
