/*
 * Reads FAQ entries that FaqListTask stored, without contacting the server, because fetchRemote
 * does nothing. searchDetails maps each matching row to a HelpDetailItem.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.remote.model.HelpDetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored FAQ questions and answers (helpDtl).
 */
public class HelpDetailDao extends BaseRemoteModel {

	public HelpDetailDao(Context context) {
		super(context, "helpDtl", "pid,id,title,content,classid,modifyDate");
	}

	@Override
	public void fetchRemote() throws Exception {
	}

	/** The questions whose title holds the text, in stored order; none for empty text. */
	public List<HelpDetailItem> searchDetails(String text) {
		List<HelpDetailItem> items = new ArrayList<HelpDetailItem>();
		// Empty text returns an empty list without querying, instead of matching every row.
		if (isEmpty(text)) {
			return items;
		}
		for (HashMap<String, String> row : db.queryListWithArgs(
				"Select pid,id,title,content from helpDtl where title like ? order by _id",
				new String[] { "%" + text.trim() + "%" })) {
			HelpDetailItem item = new HelpDetailItem();
			item.pid = MapUtil.getValue(row, "pid");
			item.id = MapUtil.getValue(row, "id");
			item.title = MapUtil.getValue(row, "title");
			item.content = MapUtil.getValue(row, "content");
			items.add(item);
		}
		return items;
	}
}
