package com.torvero.yst.chat.model;

/**
 * One reply to a work order: id = the work order's id, title = the reply's id, its text and date, and whether it
 * was read ("1").
 */
public class WorkReplyInfo {
	public String id;
	public String title;
	public String content;
	public String date;
	public String hasRead;

	public WorkReplyInfo(String pid, String id, String content, String ctime, String hasRead) {
		this.id = pid;
		this.title = id;
		this.content = content;
		this.date = ctime;
		this.hasRead = hasRead;
	}
}
