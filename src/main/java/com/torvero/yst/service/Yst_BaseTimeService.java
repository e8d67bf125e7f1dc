/*
 * Runs a Timer that calls the subclass's onTimerTick every intervalSeconds, starting ten seconds
 * after creation, and keeps a screen off, screen on and user-present receiver registered while the
 * service lives. Subclasses must set intervalSeconds before calling super.onCreate, because the
 * period is read only when the timer is scheduled. onDestroy cancels the timer and unregisters the
 * receiver.
 */
package com.torvero.yst.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.torvero.yst.broadcast.Yst_ScreenReceiver;
import com.torvero.yst.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public abstract class Yst_BaseTimeService extends Service {

	protected static final boolean DEBUG_LOG = false;
	protected int intervalSeconds = 60;
	private Timer timer;
	public static boolean isRunning = false;
	
	
	@Override
	public void onCreate(){
		super.onCreate();
		if (timer==null){
			logInfo("_______________ start service timer ____________________");
			timer = new Timer();
			// With the default of 60, ticks run at 10 s, 70 s, 130 s and so on; fixed-rate
			// scheduling runs delayed ticks in quick succession to catch up.
			timer.scheduleAtFixedRate(new TimerTickTask(), 10 * 1000,intervalSeconds * 1000);
		}
    	registerScreenReceiver();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * 注册广播接收器
	 */
	private Yst_ScreenReceiver screenReceiver = null;
	private void registerScreenReceiver() {
		logInfo("reg screen receive[代码注册屏幕事件]");
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		screenReceiver = new Yst_ScreenReceiver();
		registerReceiver(screenReceiver,filter); // 代码注册屏幕事件
	}
	
	private void unregisterScreenReceiver() {
		// Failures while unregistering are ignored, so destroy still finishes.
		try{
			if (screenReceiver!=null) {
				unregisterReceiver(screenReceiver);
				logInfo("unreg screen receive");
			}
		}catch(Exception e){}
	}
	
	public abstract void onTimerTick() ;

	class TimerTickTask extends TimerTask {
		@Override
		public void run() {
			try {
				// Exceptions are logged and swallowed here because an exception escaping a
				// TimerTask ends the Timer thread and cancels every later tick.
				onTimerTick();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		timer=null;
		unregisterScreenReceiver();
		logInfo("_______________stop service timer ______________");
	}
	
	protected void logInfo(String info){
	}
	protected void logDebug(String info){
	}
	protected void logError(String info){
	}
}
