/*
 * Searches robot questions by keyword and turns the reply into a list of SearchResult values. A
 * lazily created shared instance records the keyword in search. fetchRemote asks the search API
 * for page 1, using the company id from preferences (defaulting to "10003") as the index. Both
 * analyseData and the typed variant rebuild results from the reply's list array. A result of type
 * "4" carries its answer as a JSON array of question/answer pairs, which is also unpacked into an
 * extras map.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按关键字搜索问题 */
public class SearchRequest extends BaseRemoteModel {

	public static SearchRequest instance;

	private String keyword;
	public List<SearchResult> results;

	public static SearchRequest getInstance(Context context) {
		if (instance == null) {
			instance = new SearchRequest(context);
		}
		return instance;
	}

	public SearchRequest(Context context) {
		super(context, null, null);
	}

	public void search(String keyword, ResultCallback callback) {
		this.keyword = keyword;
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("index", PrefUtil.getString(context, "robot_comId", "10003"));
		params.put("keyword", keyword);
		params.put("page", "1");
		sendRequest(params, ApiUrls.sphinxApiUrl);
	}

	@Override
	protected void analyseTypedData(String type, String data) throws Exception {
		analyseData(data);
	}

	@Override
	protected void analyseData(String data) throws Exception {
		// results is replaced at the start of every parse, so a reply that fails midway leaves a
		// partial list, and a reply with no list leaves it empty.
		results = new ArrayList<SearchResult>();
		JSONObject value = new JSONObject(data);
		// Concatenation turns a missing list into the text "null", which fails the bracket check.
		String list = value.opt("list") + "";
		Logger.logDebug("list="+list);
		if (list != null && list.startsWith("[")) {
			JSONArray array = new JSONArray(list);
			Logger.logDebug("list size="+array.length());
			for (int i = 0; i < array.length(); i++) {
				// The cast throws ClassCastException if an element is not a JSON object.
				JSONObject child = (JSONObject) array.get(i);
				String categoryId = child.optString("infocategoryid");
				String question = child.optString("infoorignal");
				String answer = child.optString("inforeturn");
				String id = child.optString("ID");
				String type = child.optString("type");
				Logger.logDebug("___search:" + id + "," + categoryId + ","
						+ question + "," + answer + ",type="+type);
				SearchResult result = new SearchResult();
				result.setId(id);
				result.setCategoryId(categoryId);
				result.setQuestion(question);
				result.setAnswer(answer);
				result.setType(type);
				if ("4".equals(type)) {
					// For type "4" the answer must itself parse as a JSON array or the whole parse
					// throws; pairs with an empty answer are dropped, and a repeated question
					// keeps its last answer.
					JSONArray flowArray = new JSONArray(answer);
					logInfo("array:"+array);
					Map<String, String> extras = new HashMap<String, String>();
					for (int j=0; j<flowArray.length(); j++) {
						JSONObject object = (JSONObject) flowArray.get(j);
						String flowQuestion = object.optString("question");
						String flowAnswer = object.optString("answer");
						if (isNotEmpty(flowAnswer)) {
							extras.put(flowQuestion, flowAnswer);
						}
					}
					result.setExtras(extras);
				}
				results.add(result);
			}
		}
	}
	
	
	
	/**
	 * Plain holder for one search hit; extras stays null except on type "4" results.
	 */
	public static class SearchResult {
		private String id;
		private String categoryId;
		private String question;
		private String answer;
		private String type;
		private Map<String,String> extras;
		
		public Map<String, String> getExtras() {
            return extras;
        }
        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }
		public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getCategoryId() {
			return categoryId;
		}
		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}
		public String getQuestion() {
			return question;
		}
		public void setQuestion(String question) {
			this.question = question;
		}
		public String getAnswer() {
			return answer;
		}
		public void setAnswer(String answer) {
			this.answer = answer;
		}
		
	}
}
