/*
 * Decides whether an incoming chat message should become a status bar notification and hands the
 * result to one registered NotifyCallback. Messages for the chat currently on screen, messages
 * that MessageParser counts as "other", and all messages while no callback is set are dropped. The
 * sender's display name comes from ServiceUserDao, and the text is built from the message kind.
 */
package com.torvero.yst.notification;

import android.content.Context;

import com.torvero.yst.chat.ServiceUserDao;
import com.torvero.yst.remote.model.WorkRecord;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.util.Logger;

/**
 * 新消息通知栏提醒类
 */

public class ChatNotifier {

    /**
     * 当前聊天的ID
     */
    public static String currentChatId = null;
    /**
     * Created lazily from the first Context passed to notifyChat and reused afterwards.
     */
    private static ServiceUserDao contactStore;
    /**
     * 聊天类型
     */
    public enum ChatType {
    	CHAT_SERVER, CHAT_DOT2DOT, CHAT_GROUP
    }

    static NotifyCallback callback;

    public static void notifyChat(Context context, String chat, String from, String content,
			   boolean headsUp, ChatType type) {

    	// 判断下消息类型
		if (callback != null && !MessageParser.isOtherMessage(content)) { // 不是其他类型的消息，那么就是聊天消息咯.
			// Only a different chat, or no open chat at all, notifies; equal ids mean the user is
			// already viewing that conversation.
			if (currentChatId == null || !currentChatId.equals(chat)) { // 如果是当前聊天对象的聊天消息，就不在通知栏通知
				
				String name = "客服";
				if(contactStore == null) contactStore = new ServiceUserDao(context);
				WorkRecord ci = contactStore.findServiceUser(chat);
				if (ci != null) {
					// The display name is taken from the record's content field; a null or empty
					// value keeps the default name.
					String updatetime = ci.content;
					Logger.logDebug(chat+"的通知栏姓名:"+updatetime);
					if (updatetime != null && updatetime.length() > 0) {
						name = updatetime;
					}
				}
				
				callback.onChatMessage(chat, from, name,
						buildMessageText(context, name, content), type);
			} else {
				System.out.println("当前在聊天界面，不做任何事情");
			}
		}


    }

    public static void setCallback(NotifyCallback callback) {
        ChatNotifier.callback = callback;
    }

    public static void cancelNotifications(Context context) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private static String buildMessageText(Context context, String username, String content) {
        String text = null;
        
        // Checks run in this order, so an image, audio, video or location message is named by its
        // kind even if its text also contains brackets.
        if (MessageParser.isImageMessage(content)) {
            text = username + " 发来图片";
        } else if (MessageParser.isAudioMessage(content)) {
            text = username +" 发来语音";
        } else if (MessageParser.isVideoMessage(content)) {
        	text = username +" 发来视频";
        } else if (MessageParser.isLocationMessage(content)) {
        	text = username +" 发来位置";
        } else if (content != null && content.indexOf("[") != -1 && content.indexOf("]") != -1) {
            text = username +" 发来表情";
        }else if(MessageParser.isJsonObject(content)){
        	// JSON content produces an empty text rather than the raw JSON.
        	text = "";
        }else {
            text = username +" 发来消息:" + content;
        }
        return text;
    }

    /**
     * 新消息回调
     */
    public interface NotifyCallback {

        /**
         * 取消通知
         */
        void onCancel();

        /**
         * 来了消息
         */
        void onChatMessage(String id, String from, String userNick, String message, ChatType type);
    }
}
