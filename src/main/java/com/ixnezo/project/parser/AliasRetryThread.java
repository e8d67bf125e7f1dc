package com.ixnezo.project.parser;

/**
 * Delayed retry for binding the push alias.
 */
class AliasRetryThread extends Thread {
	final JPushAliasCallback callback;

	AliasRetryThread(JPushAliasCallback jpusharliascallback) {
		callback = jpusharliascallback;
	}

	@Override
	public void run() {
		// wait a minute before binding the alias again
		try {
			sleep(60000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// This still runs if the sleep is interrupted, so an interrupt only shortens the delay.
		callback.api.bindJPushAlias();
	}
}
