package com.torvero.android.yst;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvero.yst.callback.Callbacks;
import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.OpenfireRegisterRequest;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.chat2.MessageDispatcher;
import com.torvero.yst.chat2.XmppConnectionManager;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.core.config.ConfigLoader;
import com.torvero.yst.database.DatabaseHelper;
import com.torvero.yst.database.DatabaseManager;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.service.Yst_TimeService;
import com.torvero.yst.util.AppInfo;
import com.torvero.yst.util.Logger;

/**
 * The chat's entry object (one per application): loads the configuration, opens the database, registers this device
 * as a visitor and keeps it logged in to the chat server, and sends and receives chat messages.
 */
public class AppContext {

	/** Where the chat gets positions from; the host app may set one. By default there is none. */
	public static Callbacks.LocationHelper locationHelper = new Callbacks.LocationHelper() {
		@Override
		public Callbacks.LocationSource getLocation() {
			return null;
		}
	};

	/** Told about errors the user must see, such as the account being used on another device. */
	public interface ErrorListener {
		void onError(Exception e, String message);
	}

	private static AppContext instance;
	private final Context context;
	private boolean configured = false;
	private int visibleScreens = 0;
	private boolean registering = false;
	private ErrorListener errorListener = new ErrorListener() {
		@Override
		public void onError(Exception e, String message) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	};

	private AppContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized AppContext getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AppContext(context);
		}
		return instance;
	}

	/** Opens the database, loads the configuration once and starts the keep-alive service. */
	public void init() {
		DatabaseManager.initialize(DatabaseHelper.getInstance(context));
		if (!configured) {
			prepareConfig();
			loadConfig();
			applyConfig();
		}
		try {
			context.startService(new Intent(context, Yst_TimeService.class));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/** This visitor's ids: its chat account (saved when it registers) and the app's package name. */
	public void prepareConfig() {
		String packageName = AppInfo.getPackageName(context);
		AppConfig.guestId = ConnectionManager.getInstance(context).getSavedUsername();
		AppConfig.visitorId = AppConfig.guestId;
		AppConfig.ROBOT_ID = AppConfig.guestId;
		AppConfig.myUid = packageName;
	}

	public void loadConfig() {
		new ConfigLoader(context).load();
		configured = true;
	}

	/** Hands the loaded server settings to the XMPP layer. */
	public void applyConfig() {
		if (AppConfig.serverHost != null && AppConfig.serverHost.length() > 0) {
			XmppConnectionManager.getInstance(context).setServerHost(AppConfig.serverHost);
		}
		XmppConnectionManager.getInstance(context).setServerPort(AppConfig.serverPort);
	}

	/**
	 * Logs in when not logged in yet: with the saved account, or else after registering this device as a visitor,
	 * which gives the account (saved at once, so that later screens keep this visitor).
	 */
	public void refresh() {
		final ConnectionManager manager = ConnectionManager.getInstance(context);
		if (manager.ensureConnected() || manager.isConnecting()) {
			return;
		}
		if (manager.hasSavedCredentials()) {
			manager.autoLogin(null);
			return;
		}
		if (registering) {
			return;
		}
		registering = true;
		final OpenfireRegisterRequest register = new OpenfireRegisterRequest(context);
		register.loadData(new BaseRemoteModel.ResultCallback() {
			@Override
			public void onResult(boolean success, Object data) {
				registering = false;
				if (success && register.openfireId != null && register.openfirePassword != null) {
					AppConfig.openfireId = register.openfireId;
					manager.saveCredentials(register.openfireId, register.openfirePassword);
					prepareConfig();
					manager.login(register.openfireId, register.openfirePassword, null);
				}
			}
		});
	}

	public boolean isLoggedIn() {
		return ConnectionManager.getInstance(context).ensureConnected();
	}

	/** Chooses the account to chat as; "" keeps this device's visitor account. Logs in when needed. */
	public void setAccount(String account) {
		if (account != null && account.length() > 0) {
			AppConfig.loginUser = account;
		}
		init();
		refresh();
	}

	/** Sends a control message (JSON) to the user "to". */
	public void sendMessage(String to, String json) {
		MessageDispatcher.getInstance(context).sendMessage(String.valueOf(System.currentTimeMillis()), to, json, "", null);
	}

	public void sendMessage(String msgId, String to, String content, String suffix, Callbacks.SendCallback callback) {
		MessageDispatcher.getInstance(context).sendMessage(msgId, to, content, suffix, callback);
	}

	public void addListener(Callbacks.SessionListener listener) {
		MessageDispatcher.getInstance(context).addListener(listener);
	}

	public void removeListener(Callbacks.SessionListener listener) {
		MessageDispatcher.getInstance(context).removeListener(listener);
	}

	public void addLifecycleListener(NotifyHub.LifecycleListener listener) {
		NotifyHub.getInstance().addLifecycleListener(listener);
	}

	public void removeLifecycleListener(NotifyHub.LifecycleListener listener) {
		NotifyHub.getInstance().removeLifecycleListener(listener);
	}

	/** Logs in again with the saved account; the callback hears the result. */
	public void addConnectCallback(Callbacks.ConnectCallback callback) {
		ConnectionManager.getInstance(context).autoLogin(callback);
	}

	/** A chat screen came to the front: make sure the chat is connected. */
	public void resume() {
		visibleScreens++;
		refresh();
	}

	public void pause() {
		if (visibleScreens > 0) {
			visibleScreens--;
		}
	}

	public ErrorListener getErrorListener() {
		return errorListener;
	}
}
