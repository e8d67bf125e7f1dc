/*
 * Stores chat messages for the signed-in account in the ChatMsgList table and reads them back as
 * ChatMessage objects. Most statements filter on myUID equal to getOpenfireId(), and caller values
 * are quoted with sqlLiteral or bound as ? arguments. Sending and receiving share one path: they
 * read the previous row of the same user pair to compute diffTime and the grouped sumTime, insert
 * through insertMessage (which refuses a msgId that already exists), then update last-message and
 * count data in ServiceUserDao. The status methods set the sendOK, hasRec and hasRead flags by
 * msgId. loadMessages pages through a conversation with a PageSqlBuilder that is created on its
 * first call.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.database.DatabaseUtils;

import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.database.PageSqlBuilder;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChatMessageDao extends BaseRemoteModel {
	public final static String TABLE_NAME = "ChatMsgList";
	public final static String COLUMNS = "myUID,msgId,sendUser,recUser,message, type, sendOK, hasRec, hasRead, diffTime,soundTime,imgSoundType, modifyDate, sumTime, isGoods, fromMD5User, toMD5User ";
	/**
	 * Read only when pagedQuery is first built, so changing it after the first loadMessages call
	 * has no effect.
	 */
	public int pageSize = 20;
	/**
	 * Created on the first loadMessages call and reused afterwards; its where clause is fixed at
	 * that moment, so later calls reuse it whatever user arguments they pass.
	 */
	PageSqlBuilder pagedQuery;

	public ChatMessageDao(Context context) {
		super(context, TABLE_NAME, COLUMNS);
		unreadCounter = new ServiceUserDao(context);
	}

	/**
	 * Receives updateLastMsgAndCount after each stored send or receive, keeping per-user last
	 * message and counts beside this table.
	 */
	private ServiceUserDao unreadCounter;

	@Override
	public void fetchRemote() throws Exception {
	}

	/**
	 * Records an outgoing message with type 2. sendOK is set to 1 only for messages that are not
	 * images. Returns false, and leaves the counters alone, when a row with the same msgId already
	 * exists.
	 */
	public boolean sendMessage(String localUserName, String remoteUserName,
			String msgString, String msgId, String fromMd5User, String toMd5User) {

		int sumTime = getLastSumTime(localUserName, remoteUserName);
		int diffTime = getLastTimeDiff(localUserName, remoteUserName);
		// Codes are 1 image, 2 audio, 3 location, 4 video and 0 anything else; only audio gets a
		// duration from parseSoundTime.
		int imgSoundType = getMessageType(msgString);
		int soundTime = 0;
		if (imgSoundType == 2) {
			soundTime = parseSoundTime(msgString);
		}
		// Worked example: a previous sumTime of 200 and a gap of 30 minutes give 230. A gap of 61
		// or more resets the value to 0, and so does a total over 300, such as 290 + 20 = 310.
		// With no earlier message the gap is 9999, so the value resets.
		int sumTime2 = sumTime + diffTime;

		// a long gap or a long accumulated time starts a new time group
		if (diffTime > 60) {
			sumTime2 = 0;
		}

		if (sumTime2 > 5 * 60) {
			sumTime2 = 0;
		}
		logInfo("  diff time:" + diffTime + "/" + sumTime2);

		String nowTimeString = DateUtil.format(DateUtil.now(),
				"yyyy-MM-dd HH:mm:ss");

		// The raw gap is stored in diffTime and the grouped total in sumTime; hasRead starts at 0.
		boolean isOk = insertMessage(localUserName, remoteUserName, msgString,
				2, (MessageParser.isImageMessage(msgString) ? false : true),
				nowTimeString, 0, msgId, diffTime, soundTime, imgSoundType,
				sumTime2, fromMd5User, toMd5User);
		// Counters move only when a row was really inserted, so a repeated msgId does not count
		// twice.
		if (isOk) {
			unreadCounter.updateLastMsgAndCount(localUserName, msgString, 1);
		}
		return isOk;
	}

	/**
	 * Records an incoming message with type 1, using the same time-group calculation as
	 * sendMessage. Unlike sendMessage, the counter update and the notification below run even when
	 * insertMessage refuses a duplicate msgId.
	 */
	public void saveReceivedMessage(String localUserName,
			String remoteUserName, String msgString, String msgId,
			boolean sendOK, String md5Pair) {

		int sumTime = getLastSumTime(localUserName, remoteUserName);
		int diffTime = getLastTimeDiff(localUserName, remoteUserName);
		int imgSoundType = getMessageType(msgString);
		int soundTime = 0;
		if (imgSoundType == 2) {
			soundTime = parseSoundTime(msgString);
		}
		int sumTime2 = sumTime + diffTime;

		// a long gap or a long accumulated time starts a new time group
		if (diffTime > 60) {
			sumTime2 = 0;
		}

		if (sumTime2 > 5 * 60) {
			sumTime2 = 0;
		}
		logInfo("  diff time:" + diffTime + "/" + sumTime2);

		// For a pair such as "abc_def" the sender part is "abc" and the id part is "def"; without
		// an underscore after the first character, both parts are empty.
		String fromMd5User = getSenderPart(md5Pair);
		String toMd5User = getIdPart(md5Pair);
		insertMessage(localUserName, remoteUserName, msgString, 1, sendOK,
				DateUtil.format(DateUtil.now(), "yyyy-MM-dd HH:mm:ss"), 0,
				msgId, diffTime, soundTime, imgSoundType, sumTime2,
				fromMd5User, toMd5User);
		// Keyed by the remote user with flag 0, whereas sendMessage keys by the local user with
		// flag 1.
		unreadCounter.updateLastMsgAndCount(remoteUserName, msgString, 0);

		NotifyHub.getInstance().dispatchText(remoteUserName, toMd5User,
				msgString, "0");

	}

	// md5Pair has the form "<from>_<to>"
	private String getSenderPart(String md5Pair) {
		String sender = "";

		int begPos = 0;
		if (md5Pair.indexOf("_") > 0) {
			begPos = md5Pair.indexOf("_");
			sender = md5Pair.substring(0, begPos);
		}

		return sender;
	}

	/**
	 * Takes everything after the first underscore, so "a_b_c" yields "b_c".
	 */
	private String getIdPart(String md5Pair) {
		String sender = "";

		int begPos = 0;
		if (md5Pair.indexOf("_") > 0) {
			begPos = md5Pair.indexOf("_") + 1;
			sender = md5Pair.substring(begPos);
		}

		return sender;
	}

	/**
	 * Returns true only when no row with this msgId exists for the account and insertFields
	 * reports success. success becomes sendOK 1 or 0, and hasRec always starts at 0. Appending ""
	 * turns a null md5 value into the text "null".
	 */
	public boolean insertMessage(String localUserName,
			String remoteUserName, String sendString, int type, boolean success,
			String modifyDate, int hasRead, String msgId, int diffTime,
			int soundTime, int imgSoundType, int sumTime, String fromMd5User,
			String toMd5User) {
		boolean insertState = false;

		boolean recordExists = isMessageExists(msgId);
		if (!recordExists) {
			insertState = this
					.insertFields(
							"myUID,msgId,sendUser, recUser, message , type, sendOK, hasRec, hasRead, diffTime, soundTime, imgSoundType, modifyDate, sumTime, fromMD5User, toMD5User",
							new Object[] { getOpenfireId(), msgId,
									localUserName, remoteUserName, sendString,
									type, selectValue(success, 1, 0), 0,
									hasRead, diffTime, soundTime, imgSoundType,
									modifyDate, sumTime, fromMd5User + "",
									toMd5User + "" });
		} else {
			logError("_______________>>>>>>>>出现相同id的信息:" + sendString + ","
					+ msgId);
		}

		return insertState;

	}

	/**
	 * True when any row of this account has the remote user as sender or receiver; the decision
	 * rests on whether queryValue returns an empty result.
	 */
	public boolean hasConversation(String remoteUserName) {
		boolean hasConversation = false;
		String conversationId = queryValue("Select * from "
				+ TABLE_NAME
				+ " Where myUID='"
				+ getOpenfireId()
				+ "'  and (sendUser="
				+ sqlLiteral(remoteUserName)
				+ " or recUser="
				+ sqlLiteral(remoteUserName)
				+ ") ");
		hasConversation = !isEmpty(conversationId);
		return hasConversation;
	}

	/**
	 * Scoped to the current account and limited to one row, so the same msgId under another myUID
	 * does not count as a duplicate.
	 */
	public boolean isMessageExists(String msgId) {
		boolean recordExists = false;
		String msgDbId = queryValue("Select * from " + TABLE_NAME
				+ " Where myUID='" + getOpenfireId()
				+ "'  and msgId=" + sqlLiteral(msgId) + " limit 1");
		recordExists = !isEmpty(msgDbId);
		return recordExists;
	}

	/**
	 * Returns true whenever the update does not throw, even if no row matched the msgId.
	 */
	public boolean markSendFailed(String msgId) {
		boolean isOk = false;
		String markSql = "Update "
				+ TABLE_NAME
				+ " set sendOK=0  Where myUID='"
				+ getOpenfireId() + "' and msgId=? ";
		try {
			this.execSqlWithArgs(markSql, new String[] { msgId });
			isOk = true;
		} catch (Exception ex) {
			logException(ex);
		}
		return isOk;
	}

	/**
	 * Sets both delivery and send flags. Like updateMessageContent, markHasReceived and markSent,
	 * it matches on msgId alone, without the myUID filter.
	 */
	public void markReceived(String msgId) {
		String markSql = "Update " + TABLE_NAME
				+ " set hasRec=1,sendOK=1 Where msgId=? ";
		try {
			this.execSqlWithArgs(markSql, new String[] { msgId });
		} catch (Exception ex) {
			logException(ex);
		}
	}

	public void updateMessageContent(String msgId, String msgContent) {
		String markSql = "Update " + TABLE_NAME
				+ " set hasRec=1,sendOK=1,message=? Where msgId=? ";
		try {
			this.execSqlWithArgs(markSql, new String[] { msgContent, msgId });
		} catch (Exception ex) {
			logException(ex);
		}
	}

	public boolean markHasReceived(String msgId) {
		boolean isOk = false;
		String markSql = "Update " + TABLE_NAME
				+ " set hasRec=1 Where msgId=? ";
		try {
			this.execSqlWithArgs(markSql, new String[] { msgId });
			isOk = true;
		} catch (Exception ex) {
			logException(ex);
		}
		return isOk;
	}

	public void markSent(String msgId) {
		String markSql = "Update " + TABLE_NAME
				+ " set sendOK=1 Where msgId=? ";
		try {
			this.execSqlWithArgs(markSql, new String[] { msgId });
		} catch (Exception ex) {
			logException(ex);
		}
	}

	// msgId "0" marks every unread message as read
	public void markRead(String msgId, int fromServer) {
		String markSql = "Update " + TABLE_NAME
				+ " set hasRead=1 Where myUID='" + getOpenfireId()
				+ "' and msgId=? ";
		boolean markAll = false;
		if ("0".equals(msgId)) {
			markSql = "Update " + TABLE_NAME
					+ " set hasRead=1 Where myUID='" + getOpenfireId()
					+ "' and hasRead=0 ";
			markAll = true;
		}
		// The mark-all statement has no placeholder, so it runs without bound arguments.
		try {
			if (markAll) {
				this.execSql(markSql);
			} else {
				this.execSqlWithArgs(markSql, new String[] { msgId });
			}
		} catch (Exception ex) {
			logException(ex);
		}
	}

	/**
	 * Returns _id and msgId of unread type-2 rows that the given user sent to the current account.
	 */
	public ArrayList<HashMap<String, String>> getUnreadMessageIds(
			String sendUser) {
		String sql = "Select _id,msgId from " + TABLE_NAME
				+ " Where myUID='" + getOpenfireId()
				+ "'   and type=2 and hasRead=0 and sendUser=" + sqlLiteral(sendUser)
				+ " and recUser='" + getOpenfireId() + "' ";
		ArrayList<HashMap<String, String>> unMsgIds = this
				.queryWhere(sql);

		return unMsgIds;
	}

	/**
	 * Finds the smallest _id among unread type-1 rows sent by this account to the remote user.
	 * That id is returned only when a later row exists, either one sent by the remote user or one
	 * from this account to them with hasRead=1; otherwise the result is null. Example: unread rows
	 * begin at _id 40 and the remote user replied at _id 45, so the result is "40".
	 */
	public String findUnreadStartId(String remoteUserName) {

		String unreadMsgStartId = null;

		String minUnreadId = queryValue("Select min(_id) from "
				+ TABLE_NAME
				+ " Where myUID='"
				+ getOpenfireId()
				+ "' and type=1   and hasRead=0 and sendUser='"
				+ getOpenfireId() + "'  and recUser=" + sqlLiteral(remoteUserName)
				+ " limit 20");
		logInfo(minUnreadId);
		if (!isEmpty(minUnreadId)) {
			String msgId = this.queryValue("Select * from "
					+ TABLE_NAME
					+ " Where myUID='"
					+ getOpenfireId()
					+ "' and _id>"
					+ minUnreadId
					+ "  and sendUser=" + sqlLiteral(remoteUserName) + " and recUser='"
					+ getOpenfireId() + "' ");
			if (this
					.isNotEmpty(msgId)) {
				unreadMsgStartId = minUnreadId;
			} else {
				msgId = queryValue("Select * from "
						+ TABLE_NAME
						+ " Where myUID='"
						+ getOpenfireId()
						+ "' and _id>"
						+ minUnreadId
						+ " and sendUser='" + getOpenfireId()
						+ "' and recUser=" + sqlLiteral(remoteUserName) + " and hasRead=1 ");
				if (this
						.isNotEmpty(msgId)) {
					unreadMsgStartId = minUnreadId;
				}
			}
		}
		return unreadMsgStartId;
	}

	/**
	 * Returns at most 20 unread type-1 rows from this account to the remote user, starting at
	 * unreadMsgStartId; the start id is passed as a quoted literal.
	 */
	public ArrayList<HashMap<String, String>> getUnreadMessagesFrom(
			String remoteUserId, String unreadMsgStartId) {
		String sql = "Select * from " + TABLE_NAME
				+ " Where myUID='" + getOpenfireId()
				+ "' and _id>=" + sqlLiteral(unreadMsgStartId)
				+ "   and type=1 and hasRead=0 and sendUser='"
				+ getOpenfireId() + "'  and recUser=" + sqlLiteral(remoteUserId)
				+ " limit 20";

		ArrayList<HashMap<String, String>> unreadMessages = queryWhere(sql);

		return unreadMessages;
	}

	/**
	 * Removes only this account's rows, leaving other accounts' history in the table.
	 */
	public void deleteAllMessages() {
		String markSql = "Delete from " + TABLE_NAME
				+ "  Where myUID='" + getOpenfireId() + "' ";
		try {
			this.execSql(markSql);
		} catch (Exception ex) {
			logException(ex);
		}
	}

	/**
	 * Returns null, not an empty list, when no outgoing message to the remote user lacks hasRec.
	 * Otherwise it returns at most 20 such rows, starting from the earliest one. ifnull treats a
	 * NULL hasRec as not received.
	 */
	public ArrayList<HashMap<String, String>> getPendingMessages(
			String remoteUserId) {
		ArrayList<HashMap<String, String>> msgList = null;

		String minPenId = queryValue("Select min(_id) from "
				+ TABLE_NAME
				+ " Where myUID='"
				+ getOpenfireId()
				+ "'  and sendUser='"
				+ getOpenfireId() + "'   and recUser=" + sqlLiteral(remoteUserId)
				+ "  and ifnull(hasRec,0)=0 ");
		logInfo(minPenId);
		if (isEmpty(minPenId)) {
			return msgList;
		}
		String sql = "Select * from "
				+ TABLE_NAME
				+ "  Where myUID='"
				+ getOpenfireId()
				+ "'  and _id>="
				+ minPenId
				+ " and sendUser='"
				+ getOpenfireId()
				+ "'   and recUser="
				+ sqlLiteral(remoteUserId)
				+ "  and ifnull(hasRec,0)=0  limit 20";
		msgList = queryWhere(sql);

		return msgList;
	}

	private int getMessageType(String msgString) {
		int msgType = 0;
		if (MessageParser.isImageMessage(msgString)) {
			msgType = 1;
		} else if (MessageParser.isAudioMessage(msgString)) {
			msgType = 2;
		} else if (MessageParser.isLocationMessage(msgString)) {
			msgType = 3;
		} else if (MessageParser.isVideoMessage(msgString)) {
			msgType = 4;
		}
		return msgType;
	}

	/**
	 * Returns the minutes between now and the modifyDate of the newest row between the two users,
	 * in either direction. It returns 9999 when there is no such row or the date cannot be parsed,
	 * and that value always exceeds the 60-minute threshold in the callers.
	 */
	public int getLastTimeDiff(String UID1, String UID2) {
		int timeDiff = 9999;
		String lastTimeString = this.getLastModifyDate(UID1, UID2);
		if (!isEmpty(lastTimeString)) {
			Date lastTime;
			try {
				lastTime = DateUtil
						.parse(lastTimeString);
			} catch (ParseException e) {
				logException(e);
				return timeDiff;
			}
			timeDiff = (int) DateUtil.diffInMinutes(DateUtil.now(),
					lastTime);
		}
		return timeDiff;
	}

	/**
	 * Matches the pair in either direction and takes the newest row by _id.
	 */
	private String getLastModifyDate(String UID1, String UID2) {
		String lastTimeString = queryValue("Select modifyDate from "
				+ TABLE_NAME
				+ " Where myUID='"
				+ this.getOpenfireId()
				+ "'  and ( (sendUser="
				+ sqlLiteral(UID1)
				+ " and recUser="
				+ sqlLiteral(UID2)
				+ ")     or (recUser="
				+ sqlLiteral(UID1)
				+ " and sendUser=" + sqlLiteral(UID2) + ")  )   order by _id desc limit 1");

		return lastTimeString;
	}

	/**
	 * Returns the sumTime of the newest row between the two users, or 0 when there is none. Text
	 * that is not numeric makes Integer.valueOf throw NumberFormatException to the caller.
	 */
	public int getLastSumTime(String UID1, String UID2) {
		int sumTime = 0;
		String lastTimeString = queryValue("Select sumTime from "
				+ TABLE_NAME
				+ " Where myUID='"
				+ this.getOpenfireId()
				+ "'  and ( (sendUser="
				+ sqlLiteral(UID1)
				+ " and recUser="
				+ sqlLiteral(UID2)
				+ ")     or (recUser="
				+ sqlLiteral(UID1)
				+ " and sendUser=" + sqlLiteral(UID2) + ")  )   order by _id desc limit 1");
		if (lastTimeString != null && lastTimeString.length() != 0) {
			sumTime = Integer.valueOf(lastTimeString);
		}
		return sumTime;
	}

	/**
	 * Returns 0 when the audio duration is missing or not numeric; a parse failure is logged, not
	 * thrown.
	 */
	private int parseSoundTime(String msgString) {
		int soundTime = 0;
		String soundTimeValue = MessageParser.getAudioTimes(msgString);
		if (!isEmpty(soundTimeValue)) {
			try {
				soundTime = Integer.valueOf(soundTimeValue);
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}
		return soundTime;
	}

	/**
	 * String.valueOf turns null into "null" before escaping, so a null argument matches the
	 * literal text 'null'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	private int selectValue(boolean check, int oneOutRet, int anotherOutRet) {
		int result = anotherOutRet;
		if (check) {
			result = oneOutRet;
		}
		return result;
	}

	/**
	 * Filters by user names when userId_MD5 is empty, and otherwise by the md5 columns against
	 * getMd5Uid(). Each page is fetched newest first by _id, then reordered with SortComparator
	 * before it is returned.
	 */
	public List<ChatMessage> loadMessages(String localUserName,
			String userId_MD5, int currentPage) {
		List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
		String sqlWhere = isEmpty(userId_MD5) ? "myUID='"
				+ getOpenfireId()
				+ "' and   ( ( sendUser="
				+ sqlLiteral(localUserName)
				+ " and recUser='"
				+ getOpenfireId()
				+ "' ) or    ( recUser="
				+ sqlLiteral(localUserName)
				+ "  and sendUser='"
				+ getOpenfireId()
				+ "') ) "
				: "myUID='"
						+ getOpenfireId()
						+ "' and   ( ( fromMD5User="
						+ sqlLiteral(userId_MD5)
						+ " and toMD5User='"
						+ getMd5Uid()
						+ "' ) or    ( toMD5User="
						+ sqlLiteral(userId_MD5)
						+ "  and fromMD5User='"
						+ getMd5Uid() + "') ) ";
		if (pagedQuery == null) {
			pagedQuery = new PageSqlBuilder(TABLE_NAME, "_id", sqlWhere,
					"_id desc", pageSize

			);
		}
		String pageSql = pagedQuery.buildPageSql(currentPage);

		ArrayList<HashMap<String, String>> chatWhere = this
				.queryWhere(pageSql);

		// A page can yield fewer than pageSize messages, because rows with the fixed marker text
		// are dropped below.
		for (HashMap<String, String> chatServicer : chatWhere) {
			String id = MapUtil.getValue(chatServicer, "_id");
			String msgId = MapUtil.getValue(chatServicer, "msgId");
			String sendUser = MapUtil.getValue(chatServicer, "sendUser");
			String recUser = MapUtil.getValue(chatServicer, "recUser");
			String message = MapUtil.getValue(chatServicer, "message");
			String type = MapUtil.getValue(chatServicer, "type");
			String sendOK = MapUtil.getValue(chatServicer, "sendOK");
			String diffTime = MapUtil.getValue(chatServicer, "diffTime");
			String sumTime = MapUtil.getValue(chatServicer, "sumTime");
			String imgSoundType = MapUtil
					.getValue(chatServicer, "imgSoundType");
			String soundTime = MapUtil.getValue(chatServicer, "soundTime");
			String modifyDate = MapUtil.getValue(chatServicer, "modifyDate");
			String isGoods = MapUtil.getValue(chatServicer, "isGoods");
			String fromMd5User = MapUtil.getValue(chatServicer, "fromMD5User");
			String toMd5User = MapUtil.getValue(chatServicer, "toMD5User");
			int sumTimeINT = 0;
			if (this
					.isNotEmpty(sumTime)) {
				sumTimeINT = Integer.valueOf(sumTime);
			}
			// Rows whose text equals this fixed marker string are not shown; a null message throws
			// NullPointerException here.
			if (!message.equals("欢迎语")) {
				chatMessages.add(new ChatMessage(this.parseInt(id), msgId,
						sendUser, recUser, message, this.parseInt(type),
						this.parseInt(sendOK), this.parseInt(diffTime),
						this.parseInt(imgSoundType), this.parseInt(soundTime),
						modifyDate, 0, sumTimeINT, this.parseInt(isGoods),
						fromMd5User, toMd5User));
			}
		}

		Collections
				.sort(chatMessages, new SortComparator(this));

		return chatMessages;
	}

	/**
	 * Uses the same user-or-md5 filter as loadMessages but fetches only the newest row. Returns
	 * null when there is no row, or when that newest row holds the marker text; it does not fall
	 * back to an older message.
	 */
	public ChatMessage getLatestMessage(String remoteUserId,
			String remoteUserId_MD5) {
		ChatMessage msgObej = null;
		String sqlWhere = isEmpty(remoteUserId_MD5) ? "myUID='"
				+ getOpenfireId()
				+ "' and   ( ( sendUser="
				+ sqlLiteral(remoteUserId)
				+ " and recUser='"
				+ getOpenfireId()
				+ "' ) or    ( recUser="
				+ sqlLiteral(remoteUserId)
				+ "  and sendUser='"
				+ getOpenfireId()
				+ "') ) " : "myUID='"
				+ getOpenfireId()
				+ "' and   ( ( fromMD5User="
				+ sqlLiteral(remoteUserId_MD5)
				+ " and toMD5User='"
				+ getMd5Uid()
				+ "' ) or    ( toMD5User="
				+ sqlLiteral(remoteUserId_MD5)
				+ "  and fromMD5User='" + getMd5Uid() + "') ) ";
		String pageSql = "Select * from " + TABLE_NAME + " Where "
				+ sqlWhere + " order by _id desc limit 1";

		ArrayList<HashMap<String, String>> chatWhere = this
				.queryWhere(pageSql);

		for (HashMap<String, String> chatServicer : chatWhere) {
			String id = MapUtil.getValue(chatServicer, "_id");
			String msgId = MapUtil.getValue(chatServicer, "msgId");
			String sendUser = MapUtil.getValue(chatServicer, "sendUser");
			String recUser = MapUtil.getValue(chatServicer, "recUser");
			String message = MapUtil.getValue(chatServicer, "message");
			String type = MapUtil.getValue(chatServicer, "type");
			String sendOK = MapUtil.getValue(chatServicer, "sendOK");
			String diffTime = MapUtil.getValue(chatServicer, "diffTime");
			String sumTime = MapUtil.getValue(chatServicer, "sumTime");
			String imgSoundType = MapUtil
					.getValue(chatServicer, "imgSoundType");
			String soundTime = MapUtil.getValue(chatServicer, "soundTime");
			String modifyDate = MapUtil.getValue(chatServicer, "modifyDate");
			String isGoods = MapUtil.getValue(chatServicer, "isGoods");
			String fromMd5User = MapUtil.getValue(chatServicer, "fromMD5User");
			String toMd5User = MapUtil.getValue(chatServicer, "toMD5User");
			int sumTimeINT = 0;
			if (this
					.isNotEmpty(sumTime)) {
				sumTimeINT = Integer.valueOf(sumTime);
			}

			if (!message.equals("欢迎语")) {
				msgObej = new ChatMessage(this.parseInt(id), msgId, sendUser,
						recUser, message, this.parseInt(type),
						this.parseInt(sendOK), this.parseInt(diffTime),
						this.parseInt(imgSoundType), this.parseInt(soundTime),
						modifyDate, 0, sumTimeINT, this.parseInt(isGoods),
						fromMd5User, toMd5User);
			}
		}

		return msgObej;
	}

}
