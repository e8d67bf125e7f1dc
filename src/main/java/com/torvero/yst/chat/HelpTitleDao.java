/*
 * Lists the FAQ category titles that FaqListTask stored, reading only local data.
 */
package com.torvero.yst.chat;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored FAQ categories (helpTitle).
 */
public class HelpTitleDao extends BaseRemoteModel {

	public HelpTitleDao(Context context) {
		super(context, "helpTitle", "_id,title,modifyDate");
	}

	@Override
	public void fetchRemote() throws Exception {
	}

	public List<String> getTitles() {
		List<String> titles = new ArrayList<String>();
		// _id holds the server's category id, as FaqListTask inserts it, so titles come in that
		// id's order.
		for (HashMap<String, String> row : queryWhere("Select title from helpTitle order by _id")) {
			titles.add(MapUtil.getValue(row, "title"));
		}
		return titles;
	}
}
