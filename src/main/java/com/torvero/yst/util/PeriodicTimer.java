/*
 * Runs the subclass's onTick repeatedly on a java.util.Timer thread, starting after a delay and
 * then at a fixed rate. start creates the timer only when none exists, and stop cancels it and
 * clears the field so start can create a new one.
 */
package com.torvero.yst.util;

import java.util.Timer;
import java.util.TimerTask;

public abstract class PeriodicTimer {

	private Timer timer;
	private int period = 60;//seconds
	private int delay = 10;//start delay time, seconds
	
	public PeriodicTimer(int period) { 
		this.period = period;
	}
	
	public void start() {
		if(timer == null) {
			log("_______________ start timer ____________________");
			timer = new Timer();
			// Seconds are converted to milliseconds: with the 10 s delay and a period of 30, the
			// first tick comes at 10000 ms and then every 30000 ms.
			timer.scheduleAtFixedRate(new PeriodicTask(), delay * 1000, period * 1000);
		}
	}
	
	public void stop() {
		timer.cancel();
		timer = null;
		log("_______________stop service timer ______________");
	}
	
	class PeriodicTask extends TimerTask {
		@Override
		public void run() {
			try {
				// Catching the exception keeps the Timer thread alive; an exception escaping a
				// TimerTask would end the timer and cancel all later ticks.
				onTick();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}
	
	public abstract void onTick();
	
	protected void log(String msg){
		Logger.logDebug(msg);
	}
	protected void logDebug(String msg){
		Logger.logInfo(msg);
	}
	protected void logTrace(String msg){
		Logger.logInfo(msg);
	}
}
