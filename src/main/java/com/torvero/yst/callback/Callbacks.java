package com.torvero.yst.callback;

/**
 * The chat's callback types, shared by the XMPP layer, the services and the screens.
 */
public class Callbacks {

	/** Result of a log-in or reconnect. */
	public interface ConnectCallback {
		void onSuccess();

		void onFailure(int status, String message);
	}

	/** One outgoing chat message: queued, then sent or failed. */
	public interface SendCallback {
		void onSendQueued(String msgId, String toUser, String content);

		void onSendSuccess(String msgId, String toUser, String content);

		void onSendFailed(String msgId, String toUser, String content, String reason);
	}

	/** Messages arriving over XMPP; the session events come through NotifyHub. */
	public interface SessionListener {
		void onMessageReceived(String ownername, String hostname, String msgId, String message, String time, String status);

		void onGroupMessageReceived(String ownername, String hostname, String msgId, String message, String attrs, String time);

		void onErrorMessage(String ownername, String message);

		void onOtherMessage(String msgType, String ownername, String msgId, String message, String time, String status);

		default void onSessionEvent(String event, String json) {
		}

		default void onSessionStart(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
		}

		default void onSessionStop(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
		}

		default void onSessionUpdate(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
		}
	}

	/** Receives a position fix. */
	public interface LocationListener {
		void onStateChanged(LocationListener listener);

		void onLocation(double lat, double lng, String info);
	}

	/** A running position request. */
	public interface LocationSource {
		void setCallback(LocationListener listener);
	}

	/** Where the chat gets positions from; the host app sets one on AppContext.locationHelper. */
	public interface LocationHelper {
		/** The current position request, or null when the app has no location source. */
		LocationSource getLocation();
	}
}
