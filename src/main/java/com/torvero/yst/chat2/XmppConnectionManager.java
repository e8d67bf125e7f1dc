/*
 * Keeps one process-wide Smack XMPP connection and the host and port it targets. getConnection
 * builds the connection lazily from the current host and port, registering packet providers first.
 * connect opens it, and connectAsync does the same on a ConnectThread that reports through a
 * ConnectHandler to a ConnectionListener. Changing the host or port stores the new value through
 * PrefUtil, disconnects if connected and drops the connection object, so the next getConnection
 * rebuilds it. The static connectionState is set by connect and disconnect.
 */
package com.torvero.yst.chat2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.PrivateDataManager;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;

/**
 * XMPP连接管理（单例）：设置服务器、连接、断开、修改密码
 */
public class XmppConnectionManager {

	/**
	 * MSG_* are Handler message codes, while STATE_CONNECTING only ever goes into connectionState,
	 * even though it shares the value 1 with MSG_CONNECT_FAILED.
	 */
	public static final int STATE_CONNECTING = 1;
	public static final int MSG_CONNECT_OK = 0;
	public static final int MSG_CONNECT_FAILED = 1;

	/**
	 * -1 at start and while disconnecting, STATE_CONNECTING once connect runs, and 0 after a
	 * failed connect or a finished disconnect.
	 */
	public static int connectionState = -1;

	/**
	 * The port is stored as a string under its key and parsed back in getServerHost.
	 */
	private static final String KEY_SERVER_IP = "xmpp_serverIp";
	private static final String KEY_PORT = "xmpp_port";
	private static final int DEFAULT_TIMEOUT = 30;

	/**
	 * volatile so that the double-checked locking in getInstance hands other threads a fully
	 * constructed instance.
	 */
	private static volatile XmppConnectionManager instance = null;// / 实例

	/**
	 * Guarded by connectionLock when it is built, and set back to null by setServerHost or
	 * setServerPort so that the next getConnection rebuilds it.
	 */
	private XMPPConnection connection;// / xmpp连接对象

	private final Object connectionLock = new Object();

	/**
	 * Starts non-empty, so getServerHost reads preferences only after the host has been set to an
	 * empty string.
	 */
	private String serverHost = "chat.example";
	private int serverPort = 5222;

	/**
	 * Always the context from the first getInstance call, because later calls return the existing
	 * instance and ignore their argument.
	 */
	Context context;

	/**
	 * 构造
	 */
	private XmppConnectionManager(Context paContext) {
		this.context = paContext;
	}

	/**
	 * 实例化-单例
	 */
	public static XmppConnectionManager getInstance(Context paContext) {
		// The first check skips the lock once the instance exists, and the second check inside the
		// lock stops two racing threads from each creating one.
		if (instance == null) {
			synchronized (XmppConnectionManager.class) {
				if (instance == null)
					instance = new XmppConnectionManager(paContext);
			}
		}
		return instance;
	}

	/**
	 * 设置xmpp服务器
	 */
	public void setServerHost(String paServerIp) {
		// check parameters
		if (paServerIp == null || paServerIp.equals(serverHost))
			return;
		// A null or unchanged host has already returned, so in that case nothing is stored and the
		// connection is kept.
		this.serverHost = paServerIp;
		PrefUtil.putString(context, KEY_SERVER_IP, serverHost);
		if (connection == null)
			return;
		// disconnect must run before the field is cleared, because it goes through getConnection
		// and would otherwise build and then disconnect a new, unused connection.
		if (connection.isConnected())
			disconnect();
		connection = null;
	}

	/**
	 * 设置xmpp服务器端口
	 */
	public void setServerPort(int paPort) {
		// check parameters
		if (paPort == this.serverPort)
			return;
		this.serverPort = paPort;
		// Stored as text, so 5223 becomes "5223", which matches how getServerHost parses it back.
		PrefUtil.putString(context, KEY_PORT, "" + serverPort);
		if (connection == null)
			return;
		if (connection.isConnected())
			disconnect();
		connection = null;
	}

	public String getServerHost() {
		if (serverHost == null || serverHost.length() == 0) {
			serverHost = PrefUtil.getString(context, KEY_SERVER_IP, "127.0.0.1");
			String port = PrefUtil.getString(context, KEY_PORT, "5222");
			try {
				// A stored port that fails to parse, such as "abc", falls back to 5222.
				serverPort = (int) Integer.valueOf(port);
			} catch (Exception e) {
				serverPort = 5222;
			}
		}
		return serverHost;
	}

	/**
	 * 获取连接对象
	 */
	public XMPPConnection getConnection() {
		// The lock makes concurrent callers share one connection: the first caller builds it and
		// later callers get the cached object. In the configuration call, getServerHost runs
		// before serverPort is read, so a port reloaded from preferences is the one used.
		synchronized (connectionLock) {
			if (connection != null)
				return connection;
			// 设置连接timeout
			SmackConfiguration.setPacketReplyTimeout(30 * 1000);
			// 配置连接参数
			org.jivesoftware.smack.ConnectionConfiguration config = new org.jivesoftware.smack.ConnectionConfiguration(this.getServerHost(), this.serverPort);
			// 启用安全模式(TLS)
			config.setSecurityMode(org.jivesoftware.smack.ConnectionConfiguration.SecurityMode.enabled); // security mode enabled
			// 设置密钥库
			config.setTruststorePath("/system/etc/security/cacerts.bks");
			config.setTruststorePassword("changeit");
			config.setTruststoreType("bks");
			// 允许登录前隐身
			config.setSASLAuthenticationEnabled(true);
			// Registers the parsers on the global ProviderManager before the connection exists,
			// and this runs again every time the connection is rebuilt.
			registerProviders(org.jivesoftware.smack.provider.ProviderManager.getInstance());
			// Only creates the object, and no network traffic happens until connect.
			connection = new XMPPConnection(config);
			logWarn("建立连接对象.");
			return connection;
		}
	}

	/**
	 * 异步连接
	 * 
	 * @param paConnectionCallBack
	 *            连接状态侦听
	 * @throws Exception
	 */
	public synchronized void connectAsync(ConnectionListener paConnectionCallBack) throws Exception {
		// Returns as soon as the thread starts. The calling thread needs a Looper because the
		// ConnectHandler is created here, and the listener is later called back on that thread.
		logInfo("--Begin Connect[openConnect]--" + serverHost);
		// 建立一个Msg的handler侦听用于连接易于获取状态
		ConnectHandler msgHandler = new ConnectHandler(this, paConnectionCallBack);
		ConnectThread connectThread = new ConnectThread(this, msgHandler);
		connectThread.start();
	}

	/**
	 * 连接服务器
	 * 
	 * @throws Exception
	 */
	public synchronized void connect(Handler paMsgHandler) throws Exception {
		// Blocks until connected or failed. With a handler, the outcome is posted as
		// MSG_CONNECT_OK or MSG_CONNECT_FAILED with the exception text, and nothing is thrown.
		// With a null handler, failures are rethrown to the caller.
		try {
			logInfo("--Connecting...--" + serverHost + "," + serverPort);
			connectionState = STATE_CONNECTING;
			// getConnection rebuilds the connection if a host or port change dropped it.
			getConnection().connect();
			connectionState = STATE_CONNECTING;
			logInfo("--Connect ok--");
			if (paMsgHandler != null) {
				Message msg = paMsgHandler.obtainMessage(MSG_CONNECT_OK, null);
				paMsgHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			connectionState = 0;
			logWarn("连接错误：" + e);
			logException(e);
			if (paMsgHandler == null)
				throw e;
			Message msg = paMsgHandler.obtainMessage(MSG_CONNECT_FAILED, "" + e);
			paMsgHandler.sendMessage(msg);
		}

	}

	/**
	 * 断开连接
	 */
	public void disconnect() {
		// Any error while disconnecting is swallowed, and connectionState ends at 0 either way.
		try {
			connectionState = -1;
			getConnection().disconnect();
		} catch (Exception e) {
		}
		connectionState = 0;
	}

	/**
	 * 是否已连接
	 */
	public boolean isConnected() {
		// Like disconnect, this builds a connection object when none exists, and a freshly built
		// one reports false.
		return getConnection().isConnected();
	}

	/**
	 * 修改密码
	 * 
	 * @return 0 成功，1-3 失败
	 */
	public int changePassword(String paNewPass) {
		// Failures map to codes by exception type: 1 for XMPPException, 2 for
		// IllegalStateException and 3 for anything else. The catch for Exception must stay last,
		// or the more specific catches would be unreachable.
		logInfo("--begin changePass--");
		try {
			getConnection().getAccountManager().changePassword(paNewPass);
			logInfo("--changePass ok--");
			return 0;
		} catch (org.jivesoftware.smack.XMPPException e) {
			logError(">>>>1. [changePass] Exception" + e.toString());
			e.printStackTrace();
			return 1;
		} catch (IllegalStateException e) {
			logError(">>>>2. [changePass] Exception" + e.toString());
			e.printStackTrace();
			return 2;
		} catch (Exception e) {
			logError(">>>>3. [changePass] Exception" + e.toString());
			e.printStackTrace();
			return 3;
		}
	}

	/**
	 * Maps element-name and namespace pairs to parsers for IQ and extension packets. Time and
	 * Version are loaded by class name, and a missing class skips only that one registration: Time
	 * logs a warning and Version stays silent.
	 */
	private void registerProviders(org.jivesoftware.smack.provider.ProviderManager pm) {
		pm.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());
		try {
			pm.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
		} catch (ClassNotFoundException ex) {
			Log.w("TestClient", "Can't load class for org.jivesoftware.smackx.packet.Time");
		}

		pm.addExtensionProvider("x", "jabber:x:roster", new org.jivesoftware.smackx.provider.RosterExchangeProvider());

		pm.addExtensionProvider("x", "jabber:x:event", new org.jivesoftware.smackx.provider.MessageEventProvider());
		// Each chat-state element gets its own provider instance under the shared chatstates
		// namespace.
		pm.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		pm.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		pm.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		pm.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		pm.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());

		pm.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new org.jivesoftware.smackx.provider.XHTMLExtensionProvider());

		pm.addExtensionProvider("x", "jabber:x:conference", new org.jivesoftware.smackx.GroupChatInvitation.Provider());

		pm.addIQProvider("query", "http://jabber.org/protocol/disco#items", new org.jivesoftware.smackx.provider.DiscoverItemsProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/disco#info", new org.jivesoftware.smackx.provider.DiscoverInfoProvider());

		pm.addExtensionProvider("x", "jabber:x:data", new org.jivesoftware.smackx.provider.DataFormProvider());

		pm.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new org.jivesoftware.smackx.provider.MUCUserProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new org.jivesoftware.smackx.provider.MUCAdminProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new org.jivesoftware.smackx.provider.MUCOwnerProvider());

		pm.addExtensionProvider("x", "jabber:x:delay", new org.jivesoftware.smackx.provider.DelayInformationProvider());

		try {
			pm.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
		} catch (ClassNotFoundException ex) {
		}

		pm.addIQProvider("vCard", "vcard-temp", new org.jivesoftware.smackx.provider.VCardProvider());

		pm.addIQProvider("offline", "http://jabber.org/protocol/offline", new org.jivesoftware.smackx.packet.OfflineMessageRequest.Provider());
		pm.addExtensionProvider("offline", "http://jabber.org/protocol/offline", new org.jivesoftware.smackx.packet.OfflineMessageInfo.Provider());

		pm.addIQProvider("query", "jabber:iq:last", new org.jivesoftware.smackx.packet.LastActivity.Provider());

		pm.addIQProvider("query", "jabber:iq:search", new org.jivesoftware.smackx.search.UserSearch.Provider());

		pm.addIQProvider("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());

		pm.addExtensionProvider("addresses", "http://jabber.org/protocol/address", new org.jivesoftware.smackx.provider.MultipleAddressesProvider());

		pm.addIQProvider("si", "http://jabber.org/protocol/si", new org.jivesoftware.smackx.provider.StreamInitiationProvider());

		pm.addIQProvider("query", "http://jabber.org/protocol/bytestreams", new org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider());

		pm.addIQProvider("query", "jabber:iq:privacy", new org.jivesoftware.smack.provider.PrivacyProvider());

		pm.addIQProvider("command", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider());
		// Each ad-hoc command error condition is registered as its own extension under the
		// commands namespace.
		pm.addExtensionProvider("malformed-action", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.MalformedActionError());
		pm.addExtensionProvider("bad-locale", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadLocaleError());
		pm.addExtensionProvider("bad-payload", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadPayloadError());
		pm.addExtensionProvider("bad-sessionid", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadSessionIDError());
		pm.addExtensionProvider("session-expired", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.SessionExpiredError());

	}

	/**
	 * All four helpers log only when AppConfig.isDebug() is true and prefix the runtime simple
	 * class name. logInfo writes through Logger.logDebug and logWarn writes through
	 * Logger.logInfo.
	 */
	protected void logInfo(String paMessage) {
		if (AppConfig.isDebug())
			Logger.logDebug(this.getClass().getSimpleName() + ">>    " + paMessage);
	}

	protected void logWarn(String paMessage) {
		if (AppConfig.isDebug())
			Logger.logInfo(this.getClass().getSimpleName() + ">>    " + paMessage);
	}

	protected void logError(String paMessage) {
		if (AppConfig.isDebug())
			Logger.logError(this.getClass().getSimpleName() + ">>    " + paMessage);
	}

	protected void logException(Exception paE) {
		if (AppConfig.isDebug())
			Logger.logException(paE);
	}

	/**
	 * Called through ConnectHandler on the thread that called connectAsync, and onConnectFailed
	 * receives the exception text.
	 */
	public interface ConnectionListener {
		void onConnected();

		void onConnectFailed(String error);
	}
}
