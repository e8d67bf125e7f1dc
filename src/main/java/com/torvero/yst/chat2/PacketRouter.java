/*
 * On construction, attaches a NoopPacketListener with an XmlPacketFilter to the current XMPP
 * connection, after removing any listener an earlier router left there. The filter parses each
 * packet and passes JSON to MessageCallback. Listener and filter are static, so only the newest
 * router's pair is tracked, and stop() removes it.
 */
package com.torvero.yst.chat2;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONObject;

/**消息路由器*/
public class PacketRouter {
 	Context context; 
	MessageCallback callback;
	 /**
	  * Static so a new router can remove the listener registered by an earlier instance.
	  */
	 private static PacketListener packetListener=null;
	 private static org.jivesoftware.smack.filter.PacketFilter packetFilter=null;
	 
	 /**
	  * Captured at construction, and removeListeners always works on this connection.
	  */
	 XMPPConnection connection;
 
	 public PacketRouter(Context context,MessageCallback callback) throws XMPPException{
		logInfo(">>>>>new XmppPacketListener....");
		this.context=context;
		this.callback=callback;
		this.connection=XmppConnectionManager.getInstance(context).getConnection();
		// Clearing first keeps a single listener from this class on the connection.
		removeListeners();
		packetListener=new NoopPacketListener(this); packetFilter= new XmlPacketFilter(this, callback);
	    connection.addPacketListener(packetListener,packetFilter);
	  }
	 
	 public void stop(){
		 logInfo("stop() connect...");
		removeListeners();
		}
	private void removeListeners() {
		if(connection!=null){
			if(packetListener!=null){
				connection.removePacketListener(packetListener);
				 
				packetListener=null;	
			}
			if(packetFilter!=null){ 
				// Removal from the connection is keyed by the listener, so the filter reference is
				// just dropped here.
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
