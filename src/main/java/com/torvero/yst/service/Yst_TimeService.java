/*
 * Timer-driven service that ticks every three seconds. When the network is up and the chat
 * connection is neither connected nor connecting, it asks its handler to start
 * Yst_NetworkChangeService. Ticks run on the Timer thread, and the handler moves the start request
 * back to the thread that created the service.
 */
package com.torvero.yst.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;

import com.torvero.android.yst.AppContext;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;

/**
 * 基于时间的后台定时服务
 */
public class Yst_TimeService extends Yst_BaseTimeService {
	private static final int MSG_CONNECT = 0;
	private static final int MSG_RETRY = 1;
	private static final int MSG_TIP = 2;
	private static final int RETRY_LIMIT = 3;
	private static double backoffFactor = 1.0d;
	
	ConnectionManager xmppManager;

	@SuppressLint("HandlerLeak")
	final Handler handler = new TimeServiceHandler(this);
	
	@Override
	public void onCreate(){
		// Set before super.onCreate because the base class reads it when it schedules the timer.
		this.intervalSeconds = 3;
		this.xmppManager = ConnectionManager.getInstance(this);
		super.onCreate();
	}

	
	protected void startConnServer() {
		try{
			logInfo("Timeserver/startConnServer...");
			startService(new Intent(this, Yst_NetworkChangeService.class));
		}catch(Exception e){
			Logger.logException(e);
		}
	}

	@Override
	public void onTimerTick() {
		if(NetworkUtils.getInstance(this).isConnected()){
			try {
				connectWithRetry();
			} catch (InterruptedException e) {
				Logger.logException(e);
			}
		}
	}
	
	private void connectWithRetry() throws InterruptedException {
		int loopCount = RETRY_LIMIT;
		
		// The not-ready state must hold across three checks one second apart plus a final check,
		// so a connect request goes out only after about three seconds of steady disconnection;
		// any connected or connecting result ends the tick.
		while(loopCount>0){
			
			boolean bGo = isReadyToConnect();
			//1, 1 秒, xmpp未连接，未再连中
			//2, 1 秒, xmpp未连接，未再连中
			//3, 1 秒, xmpp未连接，未再连中
			if (!bGo) return;
			// This sleep blocks the Timer thread, so the three seconds of waiting fill a whole
			// tick period.
			Thread.sleep(1000);
			loopCount--;
		}
		if (!isReadyToConnect()) return;
		
		logInfo("Timer:开始连接>>>>");
		handler.sendMessage(handler.obtainMessage(MSG_CONNECT, null));
	}
	
	/**
	 * @return true mean ready to connect
	 */
	private boolean isReadyToConnect(){
		//判断用户是否已登录
			if(!xmppManager.ensureConnected()){
				// Ready means not connected and with no connection attempt in progress.
				if(!xmppManager.isConnecting()){
					return true;
				}else logInfo("2. xmpp is logining...");
			}else{
				logInfo("1. xmpp has login!");
			}
		return false;
	}
	
	
	protected void refreshAppState() {
		AppContext.getInstance(this).refresh();
	}
}
