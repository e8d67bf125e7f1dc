package com.torvero.yst.chat2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;

import org.b.a.ax;
import org.b.a.az;
import org.b.b.ad;
import org.b.b.f.ab;

/**
 * XMPP连接管理（单例）：设置服务器、连接、断开、修改密码
 */
public class XmppConnectionManager {

	public static final int STATE_CONNECTING = 1;
	public static final int MSG_CONNECT_OK = 0;
	public static final int MSG_CONNECT_FAILED = 1;

	/**
	 * Values seen here: -1 before any connect and while disconnecting, 1 while connect runs, 0
	 * after a failed connect or a finished disconnect. It is static and written from the connect
	 * thread and from disconnect callers without a lock.
	 */
	public static int connectionState = -1;

	private static final String KEY_SERVER_IP = "xmpp_serverIp";
	private static final String KEY_PORT = "xmpp_port";
	private static final int DEFAULT_TIMEOUT = 30;

	private static XmppConnectionManager instance = null;// / 实例

	private az connection;// / xmpp连接对象

	private String serverHost = "chat.example";
	private int serverPort = 5222;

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
		// Double-checked creation. The first caller's Context is kept for as long as the class is
		// loaded, and contexts passed later are ignored.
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
		// The stored value is read back only by getServerHost, and only when this field is empty.
		this.serverHost = paServerIp;
		PrefUtil.putString(context, KEY_SERVER_IP, serverHost);
		if (connection == null)
			return;
		// Drop the cached object so the next getConnection builds one for the new host.
		if (connection.g())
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
		PrefUtil.putString(context, KEY_PORT, "" + serverPort);
		if (connection == null)
			return;
		// Same as for the host: the next getConnection rebuilds with the new port.
		if (connection.g())
			disconnect();
		connection = null;
	}

	public String getServerHost() {
		if (serverHost == null || serverHost.length() == 0) {
			// Host and port are reloaded together. A stored port that does not parse falls back to
			// 5222.
			serverHost = PrefUtil.getString(context, KEY_SERVER_IP, "127.0.0.1");
			String port = PrefUtil.getString(context, KEY_PORT, "5222");
			try {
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
	public az getConnection() {
		// Built once and reused. Only setServerHost and setServerPort clear it, so config changes
		// apply only after a rebuild.
		if (connection != null)
			return connection;
		// 设置连接timeout
		ax.a(30 * 1000);
		// 配置连接参数
		org.b.a.q config = new org.b.a.q(this.getServerHost(), this.serverPort);
		// 启用安全模式(TLS)
		config.a(org.b.a.q.a_2.enabled); // security mode enabled
		// 设置密钥库
		config.b("/system/etc/security/cacerts.bks");
		config.d("changeit");
		config.c("bks");
		// 允许登录前隐身
		config.g(true);
		// Runs on every rebuild, so the same entries are registered again after each host or port
		// change.
		registerProviders(org.b.a.d.d.a());
		connection = new az(config);
		logWarn("建立连接对象.");
		return connection;
	}

	/**
	 * 异步连接
	 * 
	 * @param paConnectionCallBack
	 *            连接状态侦听
	 * @throws Exception
	 */
	public synchronized void connectAsync(ConnectionListener paConnectionCallBack) throws Exception {
		// Returns at once. The listener is called on the thread that created the handler, so the
		// caller needs a Looper.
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
		try {
			logInfo("--Connecting...--" + serverHost + "," + serverPort);
			// Synchronized, so connect calls on this instance run one at a time.
			connectionState = STATE_CONNECTING;
			getConnection().a();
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
			// With no handler the error is rethrown. Otherwise it is reported only through
			// MSG_CONNECT_FAILED, with the exception text as obj.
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
		try {
			// Errors are swallowed and the state ends at 0 either way. If no connection exists
			// yet, getConnection builds one first.
			connectionState = -1;
			getConnection().u();
		} catch (Exception e) {
		}
		connectionState = 0;
	}

	/**
	 * 是否已连接
	 */
	public boolean isConnected() {
		// This builds the connection object if none exists yet; it does not connect.
		return getConnection().g();
	}

	/**
	 * 修改密码
	 * 
	 * @return 0 成功，1-3 失败
	 */
	public int changePassword(String paNewPass) {
		logInfo("--begin changePass--");
		// Return codes follow catch order, so the specific types must stay above Exception.
		try {
			getConnection().r().b(paNewPass);
			logInfo("--changePass ok--");
			return 0;
		} catch (org.b.a.ba e) {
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

	private void registerProviders(org.b.a.d.d pm) {
		pm.a("query", "jabber:iq:private", new ad.a_2());
		try {
			// Loaded by name, so a missing class skips only this entry.
			pm.a("query", "jabber:iq:time", Class.forName("org.b.b.f.ae"));
		} catch (ClassNotFoundException ex) {
			Log.w("TestClient", "Can't load class for org.jivesoftware.smackx.packet.Time");
		}

		pm.b("x", "jabber:x:roster", new org.b.b.g.s());

		pm.b("x", "jabber:x:event", new org.b.b.g.o());
		pm.b("active", "http://jabber.org/protocol/chatstates", new org.b.b.f.d.a_2());
		pm.b("composing", "http://jabber.org/protocol/chatstates", new org.b.b.f.d.a_2());
		pm.b("paused", "http://jabber.org/protocol/chatstates", new org.b.b.f.d.a_2());
		pm.b("inactive", "http://jabber.org/protocol/chatstates", new org.b.b.f.d.a_2());
		pm.b("gone", "http://jabber.org/protocol/chatstates", new org.b.b.f.d.a_2());

		pm.b("html", "http://jabber.org/protocol/xhtml-im", new org.b.b.g.v());

		pm.b("x", "jabber:x:conference", new org.b.b.l.a_2());

		pm.a("query", "http://jabber.org/protocol/disco#items", new org.b.b.g.h());
		pm.a("query", "http://jabber.org/protocol/disco#info", new org.b.b.g.g());

		pm.b("x", "jabber:x:data", new org.b.b.g.c_2());

		pm.b("x", "http://jabber.org/protocol/muc#user", new org.b.b.g.n());
		pm.a("query", "http://jabber.org/protocol/muc#admin", new org.b.b.g.l());
		pm.a("query", "http://jabber.org/protocol/muc#owner", new org.b.b.g.m());

		pm.b("x", "jabber:x:delay", new org.b.b.g.e());

		try {
			// Same as above, but a missing class is skipped without logging.
			pm.a("query", "jabber:iq:version", Class.forName("org.b.b.f.an"));
		} catch (ClassNotFoundException ex) {
		}

		pm.a("vCard", "vcard-temp", new org.b.b.g.u());

		pm.a("offline", "http://jabber.org/protocol/offline", new org.b.b.f.v.b_2());
		// The same offline name and namespace go through both a and b.
		pm.b("offline", "http://jabber.org/protocol/offline", new org.b.b.f.u.a_2());

		pm.a("query", "jabber:iq:last", new org.b.b.f.m.a_2());

		pm.a("query", "jabber:iq:search", new org.b.b.i.b_2.a_2());

		pm.a("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new ab.a_2());

		pm.b("addresses", "http://jabber.org/protocol/address", new org.b.b.g.p());

		pm.a("si", "http://jabber.org/protocol/si", new org.b.b.g.t());

		pm.a("query", "http://jabber.org/protocol/bytestreams", new org.b.b.b.b.b.a_2());

		pm.a("query", "jabber:iq:privacy", new org.b.a.d.c_2());

		pm.a("command", "http://jabber.org/protocol/commands", new org.b.b.g.a_2());
		pm.b("malformed-action", "http://jabber.org/protocol/commands", new org.b.b.g.a_2.e());
		pm.b("bad-locale", "http://jabber.org/protocol/commands", new org.b.b.g.a_2.b_2());
		pm.b("bad-payload", "http://jabber.org/protocol/commands", new org.b.b.g.a_2.c_2());
		pm.b("bad-sessionid", "http://jabber.org/protocol/commands", new org.b.b.g.a_2.d());
		pm.b("session-expired", "http://jabber.org/protocol/commands", new org.b.b.g.a_2.f());

	}

	protected void logInfo(String paMessage) {
		// All of these log helpers are silent unless AppConfig.isDebug() is true.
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
	 * Callbacks run on the thread that built the ConnectHandler.
	 */
	public interface ConnectionListener {
		void onConnected();

		void onConnectFailed(String error);
	}
}
