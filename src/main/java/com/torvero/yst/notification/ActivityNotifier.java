package com.torvero.yst.notification;

import com.torvero.yst.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one global list of open/close listeners and fans each open or close event out to every
 * listener in the order they were added. An empty list is logged as an error, and the call then
 * simply does nothing.
 */
public class ActivityNotifier {
	public static List<ActivityListener> listeners = new ArrayList<ActivityListener>();
	public static void addListener(ActivityListener listener){
		listeners.add(listener);
	}
	
	public static void notifyOpen(String url,String js,String title){
		// No listener is an error only in the log; the loop below then does nothing.
		if( listeners.size() == 0 ){
			Logger.logError("no design:mActivityNotiCallbackList");
		}
		
		for(ActivityListener lsn : listeners){
			lsn.onOpen(url,js,title);
		}
	}
	
	public static void notifyClose(String url, String js, String title ){
		if( listeners.size() == 0 ){
			Logger.logError("no mActivityNotiCallbackList");
		}
		for(ActivityListener lsn : listeners){
			lsn.onClose(url,js,title);
		}
	}
	

	public interface ActivityListener{
		public void onOpen(String url,String js,String title);
		public void onClose(String url,String js ,String title);
	}
}
