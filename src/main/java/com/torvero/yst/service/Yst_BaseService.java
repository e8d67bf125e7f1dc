/*
 * Base for started services: it refuses binding, and it offers key-value preference access and
 * logging shortcuts, with preferences going through the context field.
 */
package com.torvero.yst.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.torvero.yst.chat.store.KeyValueStore;
import com.torvero.yst.util.Logger;

public class Yst_BaseService extends Service {
	/**
	 * Assigned in onStart, not onCreate, so getPref and setPref work only after the first onStart
	 * call.
	 */
	protected Context context;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		this.context = this;
	}
	
	@Override
	public void onDestroy() {
	}
	
	protected String getPref(String key,String defaultValue){
		return KeyValueStore.getInstance(context).getString(key, defaultValue);
	}
	
	protected void setPref(String key,String value){
		KeyValueStore.getInstance(context).putString(key, value);
	}
	
	protected void logInfo(String info){
		Logger.logDebug(info);
	}
	protected void logDebug(String info){
		Logger.logInfo(info);
	}
	protected void logError(String info){
		Logger.logError(info);
	}
	protected void logException(Exception e){
		Logger.logException(e);
	}
}
