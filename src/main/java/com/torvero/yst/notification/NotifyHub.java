/*
 * Process-wide hub that holds four separate listener lists: chat, session, text and lifecycle.
 * Callers register and remove listeners, and each notify or dispatch method loops over one list
 * and calls the matching method on every entry in the order the entries were added. The lists are
 * plain ArrayLists with no locking. Adding or removing a listener from inside a callback changes
 * the list during iteration, which ArrayList reports by throwing ConcurrentModificationException.
 */
package com.torvero.yst.notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.torvero.yst.callback.Callbacks.SessionListener;

public class NotifyHub {
    /**
     * volatile makes a fully built instance visible to other threads after the double-checked
     * creation in getInstance.
     */
    private static volatile NotifyHub instance;
    List<ChatListener> chatListeners = new ArrayList<ChatListener>();
    List<SessionListener> sessionListeners = new ArrayList<SessionListener>();
    List<TextListener> textListeners = new ArrayList<TextListener>();
    List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
    
    private NotifyHub(){}
    public static NotifyHub getInstance(){
    	// The first check skips locking once the instance exists; the second, inside the lock,
    	// stops two threads that both saw null from each creating one.
    	if( instance == null ){
    		synchronized(NotifyHub.class){
    			if( instance == null ){
    				instance = new NotifyHub();
    			}
    		}
    	}
    	return instance;
    }
    /**
     * Both arguments are turned into text by concatenation, so a null msgObj arrives as "null" and
     * a type of 3 arrives as "3".
     */
    public void dispatchMessage(JSONObject msgObj, int msgType) {
        for (ChatListener listener : chatListeners) {
            listener.onText(msgObj+"", msgType+"");
        }
    }

    public void addChatListener(ChatListener listener) {
        // The same listener can be added twice and is then called twice; remove drops only one
        // occurrence.
        chatListeners.add(listener);
    }

    public void removeChatListener(ChatListener listener) {
        chatListeners.remove(listener);
    }

    public void clearChatListeners() {
        chatListeners.clear();
    }
    
    public void addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    public void removeSessionListener(SessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void clearSessionListeners() {
        sessionListeners.clear();
    }
    public void notifySessionEvent(String event, String json) {
    	for( SessionListener lsn : sessionListeners ){
    		lsn.onSessionEvent(event,json);
    	}
    }
    
    public void notifySessionStart(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
        for (SessionListener listener : sessionListeners) {
            listener.onSessionStart(userId, token, userName, fromWay, sign, versionCode);
        }
    }
    public void notifySessionStop(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
        for (SessionListener listener : sessionListeners) {
            listener.onSessionStop(userId, token, userName, fromWay, sign, versionCode);
        }
    }
    public void notifySessionUpdate(String userId, String token, String userName, String fromWay, String sign, String versionCode) {
        for (SessionListener listener : sessionListeners) {
            listener.onSessionUpdate(userId, token, userName, fromWay, sign, versionCode);
        }
    }

    /**
     * Called with the varargs array exactly as passed; chat listeners are a separate list and do
     * not receive these calls.
     */
    public void dispatchText( String ... params) {
        for (TextListener listener : textListeners) {
            listener.onText(params);
        }
    }

    public void addTextListener(TextListener listener) {
        textListeners.add(listener);
    }

    public void removeTextListener(TextListener listener) {
        textListeners.remove(listener);
    }

    public void clearTextListeners() {
        textListeners.clear();
    }
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void clearLifecycleListeners() {
        lifecycleListeners.clear();
    }

    public void notifyStart() {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onStart();
        }
    }

    public void notifyStop() {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onStop();
        }
    }
    
    public void notifyPause() {
       for( LifecycleListener lsn : lifecycleListeners ){
    	   lsn.onPause();
       }
    }
    
    public void notifyResume() {
    for( LifecycleListener lsn : lifecycleListeners ){
    	   lsn.onResume();
       }
    }
    
    public void notifyCreate() {
           for( LifecycleListener lsn : lifecycleListeners ){
        	   lsn.onCreate();
           }
    }
    public void notifyDestroy() {
           for( LifecycleListener lsn : lifecycleListeners ){
        	   lsn.onDestroy();
           }
    }
    
    public void notifyBackground(){
    	 for( LifecycleListener lsn : lifecycleListeners ){
      	   lsn.onBackground();
         }
    }
    public void notifyForeground(){
    	 for( LifecycleListener lsn : lifecycleListeners ){
      	   lsn.onForeground();
         }
    }
    
    public interface TextListener {
        void onText(String ... params);
    }

    /**
     * Chat listeners reuse the onText signature and receive the message JSON text and the type
     * number from dispatchMessage.
     */
    public interface ChatListener extends TextListener {
    }

    /**
     * 生命周期回调
     */
    public interface LifecycleListener {
        void onStart();
        void onStop();
        void onPause();
        void onResume();
        void onCreate();
        void onDestroy();
        void onBackground();
        void onForeground();
        
    }
}
