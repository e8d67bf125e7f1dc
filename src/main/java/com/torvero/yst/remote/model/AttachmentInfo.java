package com.torvero.yst.remote.model;

/**
 * One work order (message left for the service) in the list: id, title, url = its text, size = its date,
 * mime = "1" while it has unread replies.
 */
public class AttachmentInfo {
	public String id;
	public String title;
	public String url;
	public String size;
	public String mime;

	public AttachmentInfo(String id, String title, String content, String modifyDate, String isNew) {
		this.id = id;
		this.title = title;
		this.url = content;
		this.size = modifyDate;
		this.mime = isNew;
	}
}
