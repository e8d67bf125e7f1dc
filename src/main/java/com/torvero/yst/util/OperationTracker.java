package com.torvero.yst.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts operations in flight per key (debug aid: what is running now).
 */
public class OperationTracker<T> {

	private final Map<T, Integer> running = new HashMap<T, Integer>();

	public synchronized void begin(T key) {
		Integer count = running.get(key);
		running.put(key, count == null ? 1 : count + 1);
	}

	public synchronized void end(T key) {
		Integer count = running.get(key);
		if (count == null || count <= 1) {
			running.remove(key);
		} else {
			running.put(key, count - 1);
		}
	}
}
