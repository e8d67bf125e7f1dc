package com.torvero.yst.remote.model;

/**
 * One chat message on screen. direction: 1 sent by this user (right), 2 received (left). type: 0 text, 1 image,
 * 2 voice, 3 position, 4 video, -1 an agent-name row. sendStatus 1 sent or sending, 0 failed; pending 1 while the
 * send is not confirmed. status turns 1 once the message's media was loaded.
 */
public class ChatMessage {
	public int id;
	public String messageId;
	public String fromUser;
	public String toUser;
	public String content;
	public int direction;
	public int sendStatus;
	public int diffTime;
	public int type;
	public int duration;
	public String sendTime;
	public int autolink;
	public int sumTime;
	/** 1 a goods card, 2 an order card. */
	public int isGoods;
	public String fromMd5;
	public String toMd5;
	public int pending;
	public int progress;
	public int status;
	public String userName;

	public ChatMessage() {
	}

	public ChatMessage(int id, String messageId, String fromUser, String toUser, String content, int direction,
			int sendStatus, int diffTime, int type, int duration, String sendTime, int autolink, int sumTime,
			int isGoods, String fromMd5, String toMd5) {
		this.id = id;
		this.messageId = messageId;
		this.fromUser = fromUser;
		this.toUser = toUser;
		this.content = content;
		this.direction = direction;
		this.sendStatus = sendStatus;
		this.diffTime = diffTime;
		this.type = type;
		this.duration = duration;
		this.sendTime = sendTime;
		this.autolink = autolink;
		this.sumTime = sumTime;
		this.isGoods = isGoods;
		this.fromMd5 = fromMd5;
		this.toMd5 = toMd5;
	}
}
