/*
 * Manages one XMPP connection and login through a lazily created singleton. login() checks the
 * network and the shared static state, then starts a LoginThread that runs connectAndLogin off the
 * calling thread. Results come back through two handlers: a LoginHandler that drives the
 * ConnectCallback, and a StatusHandler that picks a NotifyHub notification from state. The static
 * state is written from the caller, the login thread and the listener paths. A successful login
 * saves the credentials to both PrefUtil and KeyValueStore, and autoLogin reads them back from
 * either store.
 */
package com.torvero.yst.chat2;

import android.content.Context;
import android.os.Handler;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.callback.Callbacks.ConnectCallback;
import com.torvero.yst.chat.store.KeyValueStore;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.RunTimeGate;

import java.util.Date;

/**
 * 连接管理者
 */
public class ConnectionManager {
	/**
	 * Only the context given on the first getInstance call is kept, because the instance is
	 * created once.
	 */
	Context context;	
	/** 当前状态,状态码见常量 */
	public static int state=0;
	/**
	 * The ConnectionWatcher currently attached to the connection, kept so registerListener can
	 * remove it before adding a new one.
	 */
	private org.jivesoftware.smack.ConnectionListener connectionListener;
	/**
	 * Started inside loginInternal before the login call, and stopped by disconnect() and
	 * logout().
	 */
	MessageDispatcher messageMonitor;

	
	private ConnectionManager(Context context) {
		this.context=context; 
		this.messageMonitor=MessageDispatcher.getInstance(context);
	} 

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile ConnectionManager instance;
	/**获取实例*/
	public static ConnectionManager getInstance(Context context) {
		// Later calls ignore their context argument and return the existing instance.
		if (instance == null) {
			synchronized (ConnectionManager.class) {
				if (instance == null) {
					instance = new ConnectionManager(context);
				}
			}
		}
		return instance;
	}

	
	/** 在后台线程中连接并登录,正在连接、登录中或已登录时直接回调当前状态 */
  public synchronized void login(final String username, final String password,final ConnectCallback callback) {
      // Every rejected case reports failure and sends a NotifyHub notification. A new attempt
      // starts only for state 0, CONNECTED, CONNECT_FAILED, ERROR, PASSWORD_ERROR or
      // EMPTY_CREDENTIALS.
      if(!NetworkUtils.getInstance(context).isConnected()){
			logError("网络异常.");
			if(callback!=null) callback.onFailure(1,"网络异常");
			NotifyHub.getInstance().notifyStop();
		}else
    	if(state== ConnectionManager.CONNECTING){
			logError("please wait,connecting server...");
			if(callback!=null) callback.onFailure(ConnectionManager.CONNECTING, "正在连接中，稍后再重新登陆");
			NotifyHub.getInstance().notifyPause();
    	}else if(state==ConnectionManager.LOGGING_IN){
			logError("please wait,logining server...");
			if(callback!=null) callback.onFailure(ConnectionManager.LOGGING_IN, "正在登陆中，稍后再重新登陆");
			NotifyHub.getInstance().notifyDestroy();
    	}else if(state==ConnectionManager.LOGGED_IN){
			logError("error, has login server!");
			if(callback!=null) callback.onFailure(ConnectionManager.LOGGED_IN, "已经登陆");
			NotifyHub.getInstance().notifyBackground();
		}else{
			// The handlers use the no-argument Handler constructor, so they bind to the calling
			// thread's Looper. login must therefore be called from a thread that has one.
			LoginHandler loginHandler=new LoginHandler(this,callback);
			StatusHandler statusHandler=new StatusHandler(this);
			// State is set before the thread starts, so a second synchronized login call right
			// after this one sees CONNECTING and is rejected.
			state=CONNECTING;
			new LoginThread(this,username,password,loginHandler,statusHandler).start();
		}
	 }
   //连接和登录,失败时各重试一次
  public boolean connectAndLogin(String username, String password, Handler loginHandler,Handler statusHandler) throws Exception {
	  // The first connect attempt passes no loginHandler, so its failure stays silent. Only a
	  // failure of the second attempt reaches the callback.
	  boolean connectState=connectInternal(null, statusHandler) ;
	  if(!connectState )  {
		  logWarn("重新连接一次试试");
		  connectState=connectInternal(loginHandler, statusHandler) ;
	  } 
	  if(connectState){
		  // A failed loginInternal still counts as success if ensureConnected() finds state
		  // LOGGED_IN on a live connection. loginInternal got a null loginHandler, so the success
		  // message is sent here.
		  if(loginInternal(username, password, null, statusHandler)||ensureConnected()){  if(loginHandler!=null)loginHandler.sendMessage(loginHandler.obtainMessage(0,null));
			  return true;
		  }else{//断开后重新连接,再登录一次
			  logWarn("重新登陆一次试试");
			  // For the retry, the connection is dropped and rebuilt, and loginInternal gets the
			  // loginHandler so the final outcome reaches the callback. If this reconnect fails,
			  // connectInternal has already reported the failure and false is returned.
			  XmppConnectionManager.getInstance(context).disconnect() ;
			  if(connectInternal(loginHandler, statusHandler)) {
				  try {
					  return loginInternal(username, password, loginHandler,statusHandler) ;
				  } catch (Exception e) {
					  logException(e);
					  throw e;
				  }
			  }
		  }
	  }else {
		  // The second connectInternal already sent the failure message to loginHandler.
		  logError("两次连接都失败了.");
	  }return false;
  }
 	/**
 	 * Status messages are sent in order: 61 on start, then 62 on success or 63 on failure.
 	 */
 	private boolean loginInternal(String username, String password,Handler loginHandler,Handler statusHandler) {
 		if(!NetworkUtils.getInstance(context).isConnected()){
			logError("网络异常.");state=ERROR;
			if(statusHandler!=null) statusHandler.sendMessage(statusHandler.obtainMessage(63,null));
			if(loginHandler!=null) loginHandler.sendMessage(loginHandler.obtainMessage(1,"网络异常."));
			return false;
		}
 		try {  state= LOGGING_IN;if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(61,null));
			logInfo("is logining to server..."+username);
			// The message monitor starts before the login call, so it is already running once the
			// session exists.
			messageMonitor.connect();//启动消息监听
			loginWithCredentials(username,password,null);
			
			// The watcher is attached only after login succeeds.
			registerListener();
			
			// Credentials are saved only after a successful login, never for a failed attempt.
			saveCredentials(username,password);
			logInfo("_____________________");
			logInfo("-->>>>>恭喜,连接成功:"+username);
			logInfo("_____________________");
			// disconnect() checks this saved time before it disconnects anything.
			RunTimeGate.saveRunTime(context,"loginSucess",new Date());//记录登录成功的时间
			state= LOGGED_IN;if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(62,null));
			if(loginHandler!=null) loginHandler.sendMessage(loginHandler.obtainMessage(0,null));
			return true;
		} catch (Exception e) {
			logException(e);
			// loginWithCredentials may have set PASSWORD_ERROR before throwing. That state is kept
			// so isPasswordError() and autoLoginInThread can tell a wrong password apart from
			// other errors.
			if(state!=PASSWORD_ERROR) state= ERROR;if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(63,null));//密码错误的状态保持不变
			if(loginHandler!=null) loginHandler.sendMessage(loginHandler.obtainMessage(1,"登陆失败，原因:"+describeError(""+e)));
		}
		return false;
	}
 	/**注册连接监听,先移除旧的监听*/
	private void registerListener() {
		// Removing the old watcher first keeps a single ConnectionWatcher on the connection across
		// repeated logins.
		unregisterListener();
		connectionListener=new ConnectionWatcher(this);
		XmppConnectionManager.getInstance(context).getConnection().addConnectionListener(connectionListener);
	}
	  private void unregisterListener(){
		  if(connectionListener!=null)
		  XmppConnectionManager.getInstance(context).getConnection().removeConnectionListener(connectionListener);
	  }
	 

	/**真实连接*/
	private boolean connectInternal(Handler loginHandler, Handler statusHandler) {
		// State moves CONNECTING, then CONNECTED or CONNECT_FAILED, with status messages 51, 52 or
		// 53. connect(null) makes failures throw into this catch instead of going to a handler.
		try {
			logInfo("____is connecting to server..." );state= CONNECTING;
			if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(	51,null));
			connect(null);state= CONNECTED;if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(52,null));
			logInfo("--connect sucess--");return true;
		} catch (Exception e) {
			state= CONNECT_FAILED;if(statusHandler!=null)statusHandler.sendMessage(statusHandler.obtainMessage(53,null));
			if(loginHandler!=null) loginHandler.sendMessage(loginHandler.obtainMessage(1,"连接失败，原因:"+describeError(""+e))); 
			return false;
		}
	}
	

	  /**
	   * The values are not consecutive, and 0 (the initial value, also set by disconnect and
	   * logout) has no constant.
	   */
	  public final static int CONNECTING= 1; //连接中
	  public final static int CONNECTED= 2; //服务器连接成功,但未登录
	  public final static int LOGGING_IN= 3;//正在登录中
	  public final static int LOGGED_IN=7; //登录完成,可用
	  public final static int CONNECT_FAILED=8;//连接失败
	  public final static int ERROR= 9;
	  public final static int PASSWORD_ERROR=92;//密码错误
	  public final static int EMPTY_CREDENTIALS=93;//用户名或密码为空
	  /**
	   * The same keys are used in both PrefUtil and KeyValueStore.
	   */
	  public final static String KEY_LOGIN_USER="xmpp_loginUser";
	  public final static String KEY_LOGIN_PASSWORD="xmpp_loginPassword";
	  public final static String RESOURCE_NAME="youkechat";//登录时使用的客户端资源名
	  
	  /**
	   * Writing both stores lets getSavedUsername and getSavedPassword fall back to KeyValueStore
	   * when the preference is empty.
	   */
	  public  void saveCredentials(String user,String password){
		  PrefUtil.putString(context, KEY_LOGIN_USER, user);
		  PrefUtil.putString(context, KEY_LOGIN_PASSWORD, password ); 
		  KeyValueStore.getInstance(context).putString(KEY_LOGIN_USER, user);	
		  KeyValueStore.getInstance(context).putString(KEY_LOGIN_PASSWORD, password);
	  }
	  /**获取保存的用户名*/
	  public  String getSavedUsername(){
		  // PrefUtil is read first and KeyValueStore only if that is empty. As a side effect, the
		  // result is also written to AppConfig.loginUser.
		  String _user=PrefUtil.getString(context, KEY_LOGIN_USER, "");
		  if(_user==null||_user.length()==0){
			  _user=KeyValueStore.getInstance(context).getString(KEY_LOGIN_USER, "");
		  }  AppConfig.loginUser= _user;return _user;
	  } 
	  /**获取保存的密码*/
	  public  String getSavedPassword(){
		  String _pwd=PrefUtil.getString(context, KEY_LOGIN_PASSWORD, "");
		  if(_pwd==null||_pwd.length()==0){
			  _pwd=KeyValueStore.getInstance(context).getString(KEY_LOGIN_PASSWORD, "");
		  }return _pwd;
	  } 
	  /**用保存的帐号自动登录*/
	  public synchronized void autoLogin(final ConnectCallback callback){
		  // If RunTimeGate.checkInterval returns true for the "autoLoginServer" key, the attempt
		  // is refused with code 1 and no login starts.
		  if(RunTimeGate.checkInterval(context,"autoLoginServer", 10)){
			  if(callback!=null)callback.onFailure(1,"autoLoginServer/just is runing.");
			  else logInfo("autoLoginServer/just is runing.");
		  }else{
			  logInfo("________>>>>>>>自动登陆服务器....");
			  String user=getSavedUsername();String pass=getSavedPassword();
			  if(user==null||user.length()==0||pass==null||pass.length()==0){
				  logInfo("username/password is null.");state=EMPTY_CREDENTIALS;
				  if(callback!=null)callback.onFailure(ConnectionManager.EMPTY_CREDENTIALS,"username/password is null.");
			  }else{
				  // Without a caller callback, EmptyLoginCallback is passed so the result is
				  // simply discarded.
				  if(callback!=null)login(user, pass, callback);
				  else login(user, pass,new EmptyLoginCallback(this));
			  }
		  } 	  
	  }
	  /**同步自动登录,不检查当前是否正在登录*/
	  public void autoLoginInThread(final ConnectCallback callback){
			 // Runs connectAndLogin on the calling thread and blocks until it finishes. It passes
			 // null handlers, so no status notifications or handler messages are sent, and the
			 // result comes only from the return value and state.
			 logInfo("____inthread:自动登陆服务器...");
			  String user=getSavedUsername();String pass=getSavedPassword();
			  if(user==null||user.length()==0||pass==null||pass.length()==0){
				  // If either value is still empty, both are reread from KeyValueStore, so user
				  // and password come from the same store.
				  user=KeyValueStore.getInstance(context).getString(KEY_LOGIN_USER, "");
				  pass=KeyValueStore.getInstance(context).getString(KEY_LOGIN_PASSWORD, "");
			  }
			  if(user==null||user.length()==0||pass==null||pass.length()==0){
				  logInfo("username/password is null.");state=EMPTY_CREDENTIALS;
				  if(callback!=null)callback.onFailure(ConnectionManager.EMPTY_CREDENTIALS,"username/password is null.");
			  }else{
				  try {
					boolean isSucess= connectAndLogin(user, pass,null, null);
					if(callback!=null)
						if(isSucess)callback.onSuccess();
						else{
				  			  // The failure code comes from state, so a wrong password is reported
				  			  // as PASSWORD_ERROR and any other failure as ERROR.
				  			  if(state!=PASSWORD_ERROR) callback.onFailure(ConnectionManager.ERROR,"login failed");
					  		  else callback.onFailure(ConnectionManager.PASSWORD_ERROR,"login failed,pwd error!");
						}  
				} catch (Exception e) {logError("网络异常.");if(state!=PASSWORD_ERROR) state=ERROR;
				}
			   
			  } 	  
	 
	  }

	  
	  /**断开*/
	public void disconnect() {
		// If checkInterval returns true for "loginSucess", the key written on a successful login,
		// nothing is disconnected and state is left unchanged.
		if(RunTimeGate.checkInterval(context,"loginSucess", 5)){
			logInfo("just login sucess!");
		}else{
			state=0;
			logInfo("取消消息监听");
			messageMonitor.disconnect();
			XmppConnectionManager.getInstance(context).disconnect(); logInfo("断开连接.");	     
		}
	  
	}
	/**返回是否已登录且连接正常,状态为已登录但连接已断开时断开连接*/
	public boolean ensureConnected() {boolean isConnected=state==LOGGED_IN&&XmppConnectionManager.getInstance(context).isConnected();
		// Only LOGGED_IN with a live connection counts as connected. Any other state returns false
		// with no side effects.
		if(!isConnected){
			// State says logged in, but the connection is gone. A notification is sent and
			// disconnect() runs, which may still be skipped by its time gate.
			if(state==LOGGED_IN){logError("说明后台把连接断开了,状态没改到!!!!!!!!");
			NotifyHub.getInstance().notifyCreate();
			disconnect();
			}
			return false;
		}return true;
	}
	 
	 
	 public boolean isConnecting() {
		 return state==CONNECTING||state==LOGGING_IN;
		
	}

	 /**
	  * Checks only PrefUtil, not the KeyValueStore fallback.
	  */
	 public boolean hasSavedCredentials() {
		  String _user=PrefUtil.getString(context, KEY_LOGIN_USER, "");
		  String _pwd=PrefUtil.getString(context, KEY_LOGIN_PASSWORD, "");
		  return _pwd!=null&&_pwd.length()!=0&&_user!=null&&_user.length()!=0;
	}

	 public boolean isPasswordError() {
			return state==PASSWORD_ERROR;
	}
    /**
     * Defaults to isError true, which clears the saved password.
     */
    public void logout() {logout(true); }
	//退出登录,isError为true时清空保存的密码
	public void logout(boolean isError) {state=0;
		// Unlike disconnect(), this has no time gate. State is reset before the connection is torn
		// down.
		try {		messageMonitor.disconnect();
			XmppConnectionManager.getInstance(context).disconnect();
			if(isError)PrefUtil.putString(context, KEY_LOGIN_PASSWORD, "");
		}  catch (Exception e) { 
			logException(e);
		} 
	}
  
	  
	  /**登录,未连接时才调用登录*/
	public void loginWithCredentials(final String username,final String password,Handler handler) throws Exception  {
		// An empty user name or password throws before any network call.
		if(username==null||username.length()==0||password==null||password.length()==0)  throw new Exception("username or password is null,cannot login");  
		try {
			// The server login runs only when ensureConnected() is false. Otherwise state is
			// simply confirmed as LOGGED_IN.
			if(!ensureConnected())
			XmppConnectionManager.getInstance(context).getConnection().login(username,password,  RESOURCE_NAME);
			state=LOGGED_IN;if(handler!=null) handler.sendMessage(handler.obtainMessage(0,null)); 
		}  catch (Exception e) {String err=(""+e);
			// An "Already logged in" error is treated as success.
			if(err.indexOf("Already logged in to server")>=0){
				logError("_______>>>>已经登录了");
				state=LOGGED_IN;if(handler!=null) handler.sendMessage(handler.obtainMessage(0,null));
			}  else { 
				// An authentication failure sets PASSWORD_ERROR and clears the saved password in
				// PrefUtil only. The KeyValueStore copy is left as it is.
				if(err.indexOf("authentication failed")>=0||(err.indexOf("SASL authentication")>=0&&err.indexOf("failed")>=0)){
					logError("_________________>>>>>>>>>>>>>>>密码错误啦,估计被后台修改了!");
					state=PASSWORD_ERROR;//密码错误后清空保存的密码
					PrefUtil.putString(context, KEY_LOGIN_PASSWORD, "");
				} 
				// With a handler, the failure becomes a what=1 message and nothing is thrown.
				// loginInternal passes null, so the exception is rethrown to it.
				if(handler!=null)handler.sendMessage(handler.obtainMessage(1,"登陆失败，原因:"+e));
				else throw e;
			}  
		}  
	}
	//未连接时连接服务器
	private void connect(Handler handler) throws Exception {
		  // Connects only when not already connected, so repeated calls reuse a live connection.
		  try{  
			   	if(!XmppConnectionManager.getInstance(context).isConnected())
			   	XmppConnectionManager.getInstance(context).connect(null);
			if(handler!=null) handler.sendMessage(handler.obtainMessage(0,null));  
		  }catch(Exception e){
			 if(handler!=null)handler.sendMessage(handler.obtainMessage(1,"连接失败，原因:"+e));
			 else throw e;
		  } 
	}
    /**描述错误*/
	protected String describeError(String errmsg) {
		// Checks run in order and only the first match prepends a Chinese hint. For example,
		// "java.net.ConnectException: Connection refused" gets the "reconnect" hint in front of
		// it.
		if(errmsg.indexOf("Host is unresolved")!=-1){errmsg="您指定的服务器ip不存在;"+errmsg;
		}else if(errmsg.indexOf("Network is unreachable")!=-1){errmsg="网络连接异常，请检查本地网络;"+errmsg;
		}else if(errmsg.indexOf("Connection timed out")!=-1){errmsg="连接超时,请检查本地网络;"+errmsg;
		}else if(errmsg.indexOf("Connection refused")!=-1){errmsg="连接错误，请退出再重新连接试试;"+errmsg;
		}else if(errmsg.indexOf("Not connected to server")!=-1){errmsg="连接错误，请退出再重新连接试试;"+errmsg;
		}else if(errmsg.indexOf("SASL authentication failed using mechanism DIGEST-MD5")!=-1){errmsg="登陆用户或密码错误;"+errmsg;
		}else if(errmsg.indexOf("Already logged in to server")!=-1){errmsg="已经连接了，不需要重新连接;"+errmsg;
		}else if(errmsg.indexOf("NullPointerException")!=-1){errmsg="登陆出现异常, 请重新连接;"+errmsg;}
        // Text that matches no case is returned unchanged.
        return errmsg;
 	}
	
	/**
	 * Each logger writes only when AppConfig.isDebug() is true.
	 */
	protected void logInfo(String msg) { if(AppConfig.isDebug())Logger.logDebug(getClass().getSimpleName()+">>    "+msg);}
	protected void logWarn(String msg) {if(AppConfig.isDebug()) Logger.logInfo(getClass().getSimpleName()+">>    "+msg);}
	protected void logError(String msg) {if(AppConfig.isDebug()) Logger.logError(getClass().getSimpleName()+">>    "+msg);}
	protected void logException(Exception e) {if(AppConfig.isDebug()) Logger.logException(e);}

}
