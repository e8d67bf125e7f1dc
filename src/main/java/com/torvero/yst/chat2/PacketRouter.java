package com.torvero.yst.chat2;

import android.content.Context;

import com.torvero.yst.base.AppConfig;
import com.torvero.yst.util.Logger;

import org.b.a.az;
import org.b.a.ba;
import org.b.a.y;
import org.json.JSONObject;

/**消息路由器*/
public class PacketRouter {
 	Context context; 
	MessageCallback callback;
	 private static y packetListener=null;
	 private static org.b.a.b.i packetFilter=null;
	 
	 az connection;
 
	 public PacketRouter(Context context,MessageCallback callback) throws ba{
		logInfo(">>>>>new XmppPacketListener....");
		this.context=context;
		this.callback=callback;
		this.connection=XmppConnectionManager.getInstance(context).getConnection();
		removeListeners();
		packetListener=new NoopPacketListener(this); packetFilter= new XmlPacketFilter(this, callback);
	    connection.a(packetListener,packetFilter);
	  }
	 
	 public void stop2(){
		 logInfo("stop() connect...");
		removeListeners();
		}
	private void removeListeners() {
		if(connection!=null){
			if(packetListener!=null){
				connection.a(packetListener);
				 
				packetListener=null;	
			}
			if(packetFilter!=null){ 
				packetFilter=null;
			}
		}
	}
	 
	
	 public interface MessageCallback {  
		 /** 收到消息时回调 */
		 public void onMessage(JSONObject msg);
	 }

	protected void logInfo(String msg) {
		if(AppConfig.isDebug())Logger.logDebug(getClass().getSimpleName()+">>    "+msg);
	}

	protected void logWarn(String msg) {	if(AppConfig.isDebug())Logger.logInfo(getClass().getSimpleName()+">>    "+msg);}
	protected void logError(String msg) {if(AppConfig.isDebug())Logger.logError(getClass().getSimpleName()+">>    "+msg);}
	protected void logException(Exception e) {if(AppConfig.isDebug())Logger.logException(e);}
}
