/*
 * Mirrors the current user's list of service staff from the mobile API into the local ServiceUsers
 * table and reads it back as WorkRecord rows. fetchRemote posts page 1, and handleResponse parses
 * each page, sets the shared static flags (mode, isLogin, o_r_first, o_c_type, responseType) and
 * queues the raw JSON arrays in jsonList; further pages are fetched up to maxPage. When the stored
 * row count differs from the fetched count, rows are copied to ServiceUsers_bak, deleted, saved
 * again, and their message fields copied back. The remaining methods read or change one row by
 * openfireId: last message, unread count and online flag.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.torvero.yst.remote.model.WorkRecord;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.database.PageSqlBuilder;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.HttpUtil;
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

public class ServiceUserDao extends BaseRemoteModel {

	/**
	 * handleResponse picks CHAT when the "chat" field holds an array of objects, TIPS when
	 * o_c_type is "q", and LIST otherwise.
	 */
	public static enum ResponseType {
		LIST,CHAT,TIPS
	}
	public static final String TABLE_NAME = "ServiceUsers";
	public static final String COLUMNS = "myUID,opID,openfireId, name,userPhoto,tell,position,lastMsg,lastMsgDate,msgCnt,online, modifyDate,helloText,o_r_first,o_r_mode";

	/**
	 * Page sent by fetchRemote and read by queryPage; page 1 also clears users before parsing.
	 */
	public int page = 1;
	/**
	 * Set from the response's pMax; a CHAT response forces it to 1.
	 */
	public int maxPage = 1;

	public String errorMessage = "";
	public static ResponseType responseType;

	/**
	 * Raw JSON array text, one entry per parsed page; only needsReload resets it, when an entry
	 * stringified as "null".
	 */
	List<String> jsonList = new ArrayList<String>();
	/**
	 * Filled by saveServiceUser as rows are saved; cleared only when fetchRemote runs with page 1.
	 */
	List<WorkRecord> users = new ArrayList<WorkRecord>();
	public List<WorkRecord> getUsers() {
		return users;
	}
	public ServiceUserDao(Context context) {
		super(context, TABLE_NAME, COLUMNS);
	}
	@Override
	public void fetchRemote() throws Exception {
		// 获取在线用户列表
		String url = ApiUrls.mobileApiUrl;
		Map<String, String> post = new HashMap<String, String>();
		post.put("action", "serviceList");
		post.put("viIden", AppConfig.viIden);
		post.put("comId", AppConfig.comId);
		post.put("guestId", getUid());

		post.put("p", page + "");

		// Request time in whole epoch seconds.
		post.put("actionTime", (System.currentTimeMillis() / 1000) + "");

		String result = null;
		result = HttpUtil.post(url, post);

		errorMessage = "";
		boolean reLoad = false;
		logInfo("返回结果: " + result);
		if (isNotEmpty(result)) {
			if (page==1)users.clear();
			// True for LIST and CHAT, and for a body without "data"; TIPS gives false, so no
			// further pages load. CHAT has already set maxPage to 1, so the loop does not run.
			if (handleResponse(result)) {
				// 加载余下的页码数据
				for (int i = 2; i <= maxPage; i++) {
					loadPage(i);
				}
			}
			reLoad  = needsReload();
			if (reLoad) {
				logError("本次返回记录总数和上次的不一样,需要重新删除再插入.");
				// Backup must come before the delete so that restoreLastMsg can copy lastMsg,
				// msgCnt, online and lastMsgDate back onto the new rows.
				backupServiceUsers();
				deleteWhere("myUID='" + getUid() + "'");
			}
			
			saveLoadedPages();
			if (reLoad) {
				restoreLastMsg();
			}
		} else {
			// An empty reply removes every row for this user.
			deleteWhere("myUID='" + getUid() + "'");
			logError("");
		}
	}

	/**
	 * True when the count query returns nothing, or when the entries across all queued arrays
	 * differ from the stored rows. Example: 5 stored rows and pages of 3 and 3 entries give 6, so
	 * reload. When any queued text is "null" (what ""+opt yields for a missing list), the queue is
	 * emptied, nothing is saved and the result is false.
	 */
	private boolean needsReload() throws Exception {
		boolean r = false;
		String cntS = queryValue("Select count(1) from "
				+ TABLE_NAME + " where myUID='" + getUid() + "'");
		if (isEmpty(cntS)){
			r = true;
		}else{
			Integer cnt = Integer.valueOf(cntS);
			Log.e("devlog", "jsonList:"+jsonList);
			if (!jsonList.toString().contains("null")) {
				int jt = 0;
				for (String json : jsonList) {
					// A queued text that is not a JSON array throws JSONException out of
					// fetchRemote.
					JSONArray arr = new JSONArray(json);
					jt += arr.length();
				}
				if (cnt - jt != 0) {
					r = true;
				}
			} else {
				jsonList = new ArrayList<String>();
			}
		}
		return r;
	}

	private void saveLoadedPages() throws JSONException {
		for (String json : jsonList) {
			saveJsonArray(json);
		}
	}

	private void restoreLastMsg() throws Exception {
		// The last condition limits the update to rows that have a backup match; without it, rows
		// with no backup would get null from the subqueries.
		String sql = "update ServiceUsers set "
				+ "   lastMsg=(select lastMsg  from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId)"
				+ " , msgCnt= (select msgCnt   from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId) "
				+ " , online= (select online   from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId)  "
				+ ", lastMsgDate=(select lastMsgDate from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId) "
				+ " Where myUID='" + getUid()
				+ "' "
				+ " and openfireId=(select openfireId  from ServiceUsers_bak where"
				+ "  myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId )";

		execSql(sql);
	}

	public void backupServiceUsers() throws Exception {
		String sql;
		// Step one adds current rows that have no backup row yet, matched on myUID and openfireId.
		sql = "Insert into ServiceUsers_bak(myUID,opID,openfireId, name,userPhoto,tell,position,"
				+ "  lastMsg,lastMsgDate,msgCnt,online) "
				+ "Select myUID,opID,openfireId, name,userPhoto,tell,position,"
				+ "  lastMsg,lastMsgDate,msgCnt,online from ServiceUsers a   "
				+ " Where myUID='"
				+ getUid()
				+ "'     "
				+ " and not exists(Select * from ServiceUsers_bak b "
				+ "Where a.myUID=b.myUID and a.openfireId=b.openfireId) ";

		db.execSQL(sql);

		// Step two refreshes the four message fields of existing backup rows from the current
		// table, so the backup holds current values for every present row.
		sql = "update ServiceUsers_bak set "
				+ "   lastMsg=(select lastMsg  from ServiceUsers where myUID=ServiceUsers_bak.myUID and openfireId=ServiceUsers_bak.openfireId)"
				+ " , msgCnt= (select msgCnt   from ServiceUsers where myUID=ServiceUsers_bak.myUID and openfireId=ServiceUsers_bak.openfireId) "
				+ " , online= (select online   from ServiceUsers where myUID=ServiceUsers_bak.myUID and openfireId=ServiceUsers_bak.openfireId)  "
				+ ", lastMsgDate=(select lastMsgDate from ServiceUsers where myUID=ServiceUsers_bak.myUID and openfireId=ServiceUsers_bak.openfireId) "
				+ " Where myUID='"
				+ getUid()
				+ "' "
				+ " and openfireId=(select openfireId  from ServiceUsers where"
				+ "  myUID=ServiceUsers_bak.myUID and openfireId=ServiceUsers_bak.openfireId )";

		execSql(sql);
	}

	/**
	 * Same request as fetchRemote but for the given page; the parameter shadows the field, so the
	 * field is left as is. A failed page is only logged and the remaining pages still load.
	 */
	private void loadPage(int page) throws Exception {
		String url = ApiUrls.mobileApiUrl;

		Map<String, String> post = new HashMap<String, String>();
		post.put("action", "serviceList");
		post.put("viIden", AppConfig.viIden);
		post.put("comId", AppConfig.comId);
		post.put("guestId", getUid());
		post.put("p", page + "");
		post.put("actionTime", (System.currentTimeMillis() / 1000) + "");

		String result = null;

		result = HttpUtil.post(url, post);

		logInfo(page + "   返回结果: " + result);
		boolean b = handleResponse(result);
		if (!b) {
			logError("_________此页加载失败哦:" + page);
		}
	}

	private void insertDefaultUser() {
		Object[] args = new Object[] { getUid(), "0", "demo", "demo", "","12345678","客服经理" };
		if (!existsServiceUser("0")) {
			insertFields(
					"myUID,opID,openfireId, name,userPhoto,tell,position",
					args);
		}
	}

	/**
	 * Queue position: q_count plus one, so q_count 3 gives 4; it keeps its old value when q_count
	 * is absent or "null".
	 */
	public int queueCount;

	public static String mode;
	public static String isLogin;

	/**
	 * A body without "data" sets mode and o_r_first to "1" and returns true without queueing
	 * anything. Every field is read as ""+opt, so a missing key becomes the text "null".
	 */
	private boolean handleResponse(String result) throws Exception {
		boolean has = true;
		if (result.indexOf("data") == -1) {
			mode = "1";
			o_r_first = "1";
			return has;
		}
		String data = ("" + new JSONObject(result).opt("data"));
		JSONObject messageObject = new JSONObject(data);
		String list = "" + messageObject.opt("list");
		String chat = "" + messageObject.opt("chat");
		String pMax = "" + messageObject.opt("pMax");
		
		String type = "" + messageObject.opt("type");
		o_r_first = "" + messageObject.opt("o_r_first");
		mode = "" + messageObject.opt("o_r_mode");
		Log.e("ServiceUsersDao", "mode:"+mode);
		isLogin = "" + messageObject.opt("is_login");
		
		String m_custid = "" + messageObject.opt("custid");
		String comId = "" + messageObject.opt("comId");
		if(data.indexOf("q_count")!=-1){
			if(!"null".equals(messageObject.optString("q_count")) && !messageObject.optString("qcount").equals(null)){
				queueCount = Integer.parseInt(("" + messageObject.opt("q_count"))) + 1;
			}
		}
		Log.e("devlog", "queue:"+queueCount);
		o_c_type = "" + messageObject.opt("o_c_type");
		// A non-empty custid overrides is_login to "1".
		if (isNotEmpty(m_custid)) {
			isLogin = "1";
		}
		
		Logger.logDebug("______comId="+comId+",o_r_first="+o_r_first+",o_r_mode="+mode+",m_is_login="+isLogin);
		if (isNotEmpty(comId)) {
			// Keeps comId in preferences under "robot_comId" for later use.
			PrefUtil.putString(context, "robot_comId", comId);
		}
		if (isNotEmpty(pMax)) {
			// Non-numeric pMax throws NumberFormatException out of fetchRemote.
			maxPage = Integer.valueOf(pMax);
			logWarn("  最多页码:" + maxPage);
		}
		
		has = true;
		//数据返回有三种形式
		if (isNotEmpty(chat)&& chat.indexOf("[{")!=-1) {
			responseType = ResponseType.CHAT;
		}else if("q".equals(o_c_type)){
			responseType = ResponseType.TIPS;
		} else {
			responseType = ResponseType.LIST;
		}
		// LIST queues the list text, CHAT the chat text; TIPS queues nothing and returns false.
		if (responseType == ResponseType.LIST) {
			has = jsonList.add(list);
		} else if (responseType == ResponseType.CHAT) {
			logError("Chat类型调度方案,需要重新删除再插入.");
			// A chat reply replaces all of this user's rows at once and limits loading to one
			// page.
			deleteWhere("myUID='" + getUid() + "'");
			maxPage = 1;
			has = jsonList.add(chat);
		} else if (responseType == ResponseType.TIPS) {
			//排队
			has = false;
		} else {
			logError("执行失败,list is null");
			errorMessage = "执行失败,list is null";
			return false;
		}
		return has;
	}

	/**
	 * An empty array stores the raw text in errorMessage and returns false; otherwise each object
	 * is saved and the result of the last save is returned.
	 */
	private boolean saveJsonArray(String data) throws JSONException {
		JSONArray array = new JSONArray(data);
		boolean has = false;
		logInfo("  new data size:" + array.length());
		if (array == null || array.length() <= 0) {
			logError("执行失败,data结构错误:" + data);
			errorMessage = data;
			return has;
		}
		for (int i = 0; i < array.length(); i++) {
			has = saveServiceUser(array.getJSONObject(i));
		}
		return has;
	}

	private boolean saveServiceUser(JSONObject messageObject) {
		String myUID = getUid();
		
		// opID and openfireId both come from the "openfireId" field, so the update below, keyed on
		// opID, hits the same row that existsServiceUser found by openfireId.
		String opID = ("" + messageObject.opt("openfireId"));
		String openfireId = ("" + messageObject.opt("openfireId"));
		String name = "" + messageObject.opt("name");
		String userPhoto = "" + messageObject.opt("userPhoto");
		String tell = "" + messageObject.opt("tell");
		String position = "" + messageObject.opt("position");
		
		// The server's "status" is stored as the online column.
		String online = "" + messageObject.opt("status");
		String modifyDate = DateUtil.format(new Date());
		String helloText = "" + messageObject.opt("helloText");

		logInfo("    -->>" + opID + "," + openfireId + "," + name + ","
				+ userPhoto);

		Object[] args = new Object[] { myUID, opID, openfireId, name,
				userPhoto, tell, position, online, modifyDate ,helloText,o_r_first,mode};
		if (!existsServiceUser(openfireId)) {
			insertFields(
					"myUID,opID,openfireId, name,userPhoto,tell,position, "
							+ "online, modifyDate,helloText,o_r_first,o_r_mode", args);
		} else {
			Object[] args2 = new Object[] { openfireId, name, userPhoto,
					tell, position, online,helloText,o_r_first,mode, myUID,
					opID };
			try {
				// The update leaves modifyDate and the message columns as they were.
				execSqlWithArgs(
						"Update ServiceUsers set "
								+ "openfireId=?,name=?,userPhoto=?,tell=?,position=?,"
								+ "online=?,helloText=?,o_r_first=?,o_r_mode=? "
								+ "Where myUID=? and opID=?", args2);

			} catch (Exception e) {
				logException(e);
			}

		}
		// The in-memory record always gets an empty lastMsg and lastMsgDate and "0" for count and
		// online, whatever the table holds.
		WorkRecord r = new WorkRecord(opID, openfireId, name, userPhoto, tell,
				position, "","", "0", "0",helloText,o_r_first,mode);
		users.add(r);
		return true;
	}

	

	public boolean existsServiceUser(String openfireId) {
		return existsRecord(" myUID='" + getUid() + "' "
				+ "and openfireId=" + sqlLiteral(openfireId) + " ");
	}

	/**
	 * String.valueOf turns null into the text "null" before it is quoted and escaped.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}


	public List<WorkRecord> queryPage(int pageSize) {
		List<WorkRecord> rows = new ArrayList<WorkRecord>();
		// Online rows first, then newest lastMsgDate, with _id breaking ties; the page comes from
		// the page field.
		PageSqlBuilder b = new PageSqlBuilder(TABLE_NAME, "_id", "myUID='"
				+ getUid() + "'", "online desc,lastMsgDate desc,_id",
				10);

		String sql = b.buildPageSql(page);

		List<HashMap<String, String>> data = queryWhere(sql);
		for (HashMap<String, String> map : data) {
			String opID = db.getMapValue(map, "opID");
			String openfireId = db.getMapValue(map, "openfireId");
			String name = db.getMapValue(map, "name");
			String userPhoto = db.getMapValue(map, "userPhoto");
			String tell = db.getMapValue(map, "tell");
			String position = db.getMapValue(map, "position");
			String lastMsg = db.getMapValue(map, "lastMsg");
			String lastMsgDate = db.getMapValue(map, "lastMsgDate");
			String msgCnt = db.getMapValue(map, "msgCnt");
			String online = db.getMapValue(map, "online");
			String helloText = db.getMapValue(map, "helloText");
			String o_r_first = db.getMapValue(map, "o_r_first");
			String o_r_mode = db.getMapValue(map, "o_r_mode");
			WorkRecord r = new WorkRecord(opID, openfireId, name, userPhoto,
					tell, position, lastMsg,lastMsgDate, msgCnt, online,helloText,o_r_first,o_r_mode);
			rows.add(r);
		}
		return rows;
	}

	/**
	 * Sets lastMsg to msg, but takes msgCnt, online and lastMsgDate from the backup row; with no
	 * backup row nothing changes. Returns the row as re-read, or null when none exists.
	 */
	public WorkRecord updateLastMsg(String openfireId, String msg) {
		String sql;
		sql = "update ServiceUsers set "
				+ "   lastMsg=?"
				+ " , msgCnt= (select msgCnt   from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId) "
				+ " , online= (select online   from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId)  "
				+ ", lastMsgDate=(select lastMsgDate from ServiceUsers_bak where myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId) "
				+ " Where myUID=?"
				+ "  "
				+ " and openfireId=?"
				+ "  "
				+ " and openfireId=(select openfireId  from ServiceUsers_bak where"
				+ "  myUID=ServiceUsers.myUID and openfireId=ServiceUsers.openfireId )";

		try {
			Object[] args = new Object[] { msg, getUid(), openfireId };
			execSqlWithArgs(sql, args);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return findServiceUser(openfireId);
	}

	/**
	 * Returns the first matching row (online ones first), or null when none match.
	 */
	public WorkRecord findServiceUser(String openfireId) {
		WorkRecord r = null;

		String sql = "Select * from ServiceUsers " + "Where myUID='" + getUid()
				+ "' " + "and openfireId=" + sqlLiteral(openfireId) + " "
				+ "order by online desc ";
		List<HashMap<String, String>> data = queryWhere(sql);
		for (HashMap<String, String> map : data) {
			String opID = db.getMapValue(map, "opID");
			String openfireId2 = db.getMapValue(map, "openfireId");
			String name = db.getMapValue(map, "name");
			String userPhoto = db.getMapValue(map, "userPhoto");
			String tell = db.getMapValue(map, "tell");
			String position = db.getMapValue(map, "position");
			String lastMsg = db.getMapValue(map, "lastMsg");
			String lastMsgDate = db.getMapValue(map, "lastMsgDate");
			String msgCnt = db.getMapValue(map, "msgCnt");
			String online = db.getMapValue(map, "online");
			String helloText = db.getMapValue(map, "helloText");
			String o_r_first = db.getMapValue(map, "o_r_first");
			String o_r_mode = db.getMapValue(map, "o_r_mode");
			r = new WorkRecord(opID, openfireId2, name, userPhoto, tell,
					position, lastMsg,lastMsgDate, msgCnt, online,helloText,o_r_first,o_r_mode);
			break;
		}
		return r;
	}

	/**
	 * 更新消息和未读消息数量显示
	 */
	public void updateLastMsgAndCount(String openfireId, String lastMsg,
			int increase) {
		// increase is written into the SQL as a number; ifnull treats a null count as 0, so null
		// plus 1 gives 1. lastMsgDate becomes now.
		String sql = "Update ServiceUsers set lastMsg=?,msgCnt=ifnull(msgCnt,0)+"
				+ increase + ",lastMsgDate=?  Where myUID=? and openfireId=?";
		Object[] args = new Object[] { lastMsg, DateUtil.format(new Date()),
				getUid(), openfireId };
		try {
			execSqlWithArgs(sql, args);
		} catch (Exception e) {
			logException(e);
		}
	}

	public void setOnline(String openfireId, boolean online) {
		String sql = "Update ServiceUsers set online=?  Where myUID=? and openfireId=?";
		// Stored as 1 or 0.
		Object[] args = new Object[] { boolToInt(online), getUid(), openfireId };
		try {
			execSqlWithArgs(sql, args);
		} catch (Exception e) {
			logException(e);
		}
	}

	private int boolToInt(boolean b) {
		return b ? 1 : 0;
	}

	public void clearUnreadCount(String openfireId) {
		String oldCnt = queryValue("Select msgCnt from ServiceUsers Where myUID='"
				+ getUid() + "' and openfireId=" + sqlLiteral(openfireId) + " ");

		// Writes and calls NotifyHub only when a non-zero count is stored, so an already cleared
		// row sends no notice.
		if (isNotEmpty(oldCnt) && !"0".equals(oldCnt)) {
			String sql = "Update ServiceUsers set msgCnt=0,lastMsgDate=? Where myUID=? and openfireId=?";
			Object[] args = new Object[] { DateUtil.format(new Date()), getUid(),
					openfireId };
			try {
				execSqlWithArgs(sql, args);
			} catch (Exception e) {
				logException(e);
			}
			NotifyHub.getInstance().dispatchText(openfireId, openfireId, "", "0");
		}
	}

	public int countServiceUsers() {
		// Counts rows of every myUID, unlike the other queries; no result gives 0.
		String s = queryValue("Select count(1) from ServiceUsers");
		return isEmpty(s) ? 0 : Integer.valueOf(s);
	}
	/**
	 * Written by handleResponse; o_r_first and mode are copied into each row saveServiceUser
	 * stores.
	 */
	public static String o_c_type;
	public static String o_r_first;
}
