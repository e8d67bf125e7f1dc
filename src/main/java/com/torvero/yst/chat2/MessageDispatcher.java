/*
 * Sends chat messages over the shared XMPP connection and routes each incoming stanza, already
 * turned into JSON by PacketRouter and handed over through Receiver, to dispatch. dispatch sorts a
 * stanza by its type and body: errors go to onErrorMessage, empty bodies are dropped, group chat
 * goes to onGroupMessageReceived, control and status bodies go to onOtherMessage, and any other
 * body is stored through ChatMessageDao before notifying and calling onMessageReceived. Every
 * listener call is posted to the main looper. Nothing arrives until connect has been called, and
 * each connect replaces the previous router.
 */
package com.torvero.yst.chat2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvero.yst.callback.Callbacks.SendCallback;
import com.torvero.yst.callback.Callbacks.SessionListener;
import com.torvero.yst.chat.ChatMessageDao;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.notification.ChatNotifier;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.Logger;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends chat messages over the XMPP connection and hands each arriving message to the session listeners (on the main
 * thread): chat text and media to onMessageReceived, after storing it; control and status messages to
 * onOtherMessage. The thread of a message carries the session suffix "fromMd5_toMd5".
 */
public class MessageDispatcher {

	/**
	 * Created lazily under the class lock in getInstance and kept for the life of the process.
	 */
	private static MessageDispatcher instance;
	/**
	 * Only the application context is kept (see the constructor), so the singleton does not hold
	 * on to the caller's context.
	 */
	private final Context context;
	/**
	 * Posted runnables walk this list on the main thread while other threads may add or remove
	 * listeners. Copy-on-write iteration sees a snapshot and never throws a
	 * concurrent-modification error.
	 */
	private final List<SessionListener> listeners = new CopyOnWriteArrayList<SessionListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Null until connect and again after disconnect.
	 */
	private PacketRouter router;

	private MessageDispatcher(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Synchronized so that two first calls cannot build two instances. After the first call the
	 * context argument is ignored.
	 */
	public static synchronized MessageDispatcher getInstance(Context context) {
		if (instance == null) {
			instance = new MessageDispatcher(context);
		}
		return instance;
	}

	public void addListener(SessionListener listener) {
		// Null and duplicate listeners are ignored, so each registered listener hears a given
		// message once.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(SessionListener listener) {
		listeners.remove(listener);
	}

	/** Starts listening on the current connection. */
	public void connect() throws Exception {
		// The old router is stopped first so that packets are not dispatched twice.
		disconnect();
		router = new PacketRouter(context, new Receiver());
	}

	public void disconnect() {
		if (router != null) {
			router.stop();
			router = null;
		}
	}

	/**
	 * Sends content to the user "to" (an XMPP user name or full address). The callback, if any, hears that the
	 * message is queued, then that it was sent or failed.
	 */
	public void sendMessage(String msgId, String to, String content, String suffix, SendCallback callback) {
		// Queued is reported before any connection work, so the caller hears it even when the send
		// then fails.
		if (callback != null) {
			callback.onSendQueued(msgId, to, content);
		}
		try {
			XMPPConnection connection = XmppConnectionManager.getInstance(context).getConnection();
			// A false result becomes an exception, which the catch turns into onSendFailed.
			if (!ConnectionManager.getInstance(context).ensureConnected()) {
				throw new IllegalStateException("not connected");
			}
			// A bare user "u1" on service "svc" becomes "u1@svc", while "u1@host" is used
			// unchanged.
			String address = to.indexOf('@') >= 0 ? to : to + "@" + connection.getServiceName();
			Message message = new Message(address, Message.Type.chat);
			// The stanza carries the caller's msgId, so the callbacks and the stored row share one
			// id.
			message.setPacketID(msgId);
			message.setBody(content);
			// The thread is set only for a non-empty suffix, and dispatch reads "fromMd5_toMd5"
			// back out of it.
			if (suffix != null && suffix.length() > 0) {
				message.setThread(suffix);
			}
			connection.sendPacket(message);
			if (callback != null) {
				callback.onSendSuccess(msgId, to, content);
			}
		} catch (Exception e) {
			// Any exception, including one from sendPacket, ends here, so onSendSuccess and
			// onSendFailed never both fire.
			Logger.logError("MessageDispatcher send failed: " + e);
			if (callback != null) {
				callback.onSendFailed(msgId, to, content, "" + e);
			}
		}
	}

	/** The user part of an XMPP address. */
	static String userOf(String address) {
		// "u1@host/res" gives "u1", and a string with no '@' is returned whole.
		int at = address.indexOf('@');
		return at < 0 ? address : address.substring(0, at);
	}

	/**
	 * Runs on the thread that calls Receiver. The database write happens on that thread, and only
	 * listener and notification work is posted.
	 */
	void dispatch(final JSONObject json) {
		final String from = userOf(json.optString("from"));
		final String msgId = json.optString("id");
		final String type = json.optString("type");
		final String body = json.optString("body");
		final String thread = json.optString("thread");
		final String stamp = json.optString("stamp");
		// Errors are reported before the empty-body check, so an error with no body still reaches
		// listeners.
		if ("error".equals(type)) {
			post(new Runnable() {
				public void run() {
					for (SessionListener listener : listeners) {
						listener.onErrorMessage(from, body);
					}
				}
			});
			return;
		}
		// A missing body reads as "" through optString and is dropped here.
		if (body.length() == 0) {
			return;
		}
		// The thread "a1_b2" gives "a1". A thread with no '_', or one starting with '_', gives "",
		// because the index must be above 0.
		final String fromMd5 = thread.indexOf('_') > 0 ? thread.substring(0, thread.indexOf('_')) : "";
		if ("groupchat".equals(type)) {
			post(new Runnable() {
				public void run() {
					for (SessionListener listener : listeners) {
						listener.onGroupMessageReceived(from, fromMd5, msgId, body, thread, stamp);
					}
				}
			});
		} else if (MessageParser.isOtherMessage(body)) {
			post(new Runnable() {
				public void run() {
					for (SessionListener listener : listeners) {
						listener.onOtherMessage(type, from, msgId, body, stamp, "");
					}
				}
			});
		} else {
			// From "a1_b2" this takes "b2", everything after the first '_'.
			String toMd5 = thread.indexOf('_') > 0 ? thread.substring(thread.indexOf('_') + 1) : "";
			// Stored synchronously, before the notification runnable is queued.
			new ChatMessageDao(context).sendMessage(from, AppConfig.guestId, body, msgId, fromMd5, toMd5);
			post(new Runnable() {
				public void run() {
					ChatNotifier.notifyChat(context, from, from, body, true, ChatNotifier.ChatType.CHAT_SERVER);
					NotifyHub.getInstance().dispatchMessage(json, 0);
					for (SessionListener listener : listeners) {
						listener.onMessageReceived(from, fromMd5, msgId, body, stamp, "1");
					}
				}
			});
		}
	}

	/**
	 * The main looper runs posted tasks in the order they were posted, so listeners see messages
	 * in arrival order.
	 */
	private void post(Runnable task) {
		mainHandler.post(task);
	}

	/**
	 * Bridges PacketRouter to dispatch and drops null messages.
	 */
	private class Receiver implements PacketRouter.MessageCallback {
		@Override
		public void onMessage(JSONObject msg) {
			if (msg != null) {
				dispatch(msg);
			}
		}
	}
}
