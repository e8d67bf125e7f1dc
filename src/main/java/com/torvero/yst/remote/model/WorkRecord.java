package com.torvero.yst.remote.model;

/**
 * One service agent of the chat list, as stored in ServiceUsers. Its fields carry the agent under common names:
 * workId = opID, title = openfireId, content = name, reply = userPhoto, replyTime = tell, fromUser = online ("1"),
 * toUser = helloText.
 */
public class WorkRecord {
	public String workId;
	public String title;
	public String content;
	public String reply;
	public String replyTime;
	public String position;
	public String lastMsg;
	public String lastMsgDate;
	public String msgCnt;
	public String fromUser;
	public String toUser;
	public String status;
	public String o_r_first;
	public String o_r_mode;

	public WorkRecord() {
	}

	public WorkRecord(String opID, String openfireId, String name, String userPhoto, String tell, String position,
			String lastMsg, String lastMsgDate, String msgCnt, String online, String helloText, String o_r_first,
			String o_r_mode) {
		this.workId = opID;
		this.title = openfireId;
		this.content = name;
		this.reply = userPhoto;
		this.replyTime = tell;
		this.position = position;
		this.lastMsg = lastMsg;
		this.lastMsgDate = lastMsgDate;
		this.msgCnt = msgCnt;
		this.fromUser = online;
		this.toUser = helloText;
		this.o_r_first = o_r_first;
		this.o_r_mode = o_r_mode;
	}

	@Override
	public String toString() {
		return title + "," + content + ",online=" + fromUser;
	}
}
