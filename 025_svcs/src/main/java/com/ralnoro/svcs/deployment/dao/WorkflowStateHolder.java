/*
 * Keeps a per-thread map of workflow values. setProperty creates the map on first use, getProperty
 * reads from it, and clearContext discards it so values do not carry into later work on the same
 * thread.
 */
package com.ralnoro.svcs.deployment.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * A utility class that maintains the workflow state that remains valid during the entire workflow.
 *
 */
public class WorkflowStateHolder {

	private static final ThreadLocal<Map<String, Object>> contextHolder = new ThreadLocal<Map<String, Object>>();

	/**
	 * SASHost.hashCode reads this key and casts its value to Boolean.
	 */
	public static String IS_OFFLINE_RECOVERY_INITIAL_PHASE_ENABLED = "isOfflineRecoveryInitialPhaseEnabled";

	public static void clearContext() {
		contextHolder.remove();
	}

	/**
	 * Returns null when the thread has no map or the key is absent.
	 */
	public static Object getProperty(String key) {
		Object value = null;
		if (contextHolder.get() != null) {
			value = contextHolder.get().get(key);
		}
		return value;
	}

	public static void setProperty(String key, Object value) {
		Map<String, Object> valueMap = contextHolder.get();
		if (valueMap == null) {
			valueMap = new HashMap<String, Object>();
		}
		valueMap.put(key, value);
		contextHolder.set(valueMap);
	}
}
