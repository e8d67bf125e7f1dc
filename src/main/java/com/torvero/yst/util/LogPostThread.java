/*
 * Runs one error-report upload on its own thread after a three-second wait; an interrupt only cuts
 * the wait short before ErrorLogger.postLog runs.
 */
package com.torvero.yst.util;

/**
 * 提交日志后台线程
 * 
 */
class LogPostThread extends Thread {
	private final String errorType;
	private final String errorDetail;

	LogPostThread(String errorType, String errorDetail) {
		this.errorType = errorType;
		this.errorDetail = errorDetail;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {}
		ErrorLogger.postLog(errorType, errorDetail);
	}
}
