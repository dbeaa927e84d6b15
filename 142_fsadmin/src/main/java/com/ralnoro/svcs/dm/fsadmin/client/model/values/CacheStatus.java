package com.ralnoro.svcs.dm.fsadmin.client.model.values;

/**
 * The states of a cache, as the federation server's cache_status column names them, each a bit of
 * a cache's status: active (A), deferred (D), in error (E, bit 4) and disabled (S).
 */
public enum CacheStatus {
	ACTIVE("A", 1), DEFERRED("D", 2), ERROR("E", 4), DISABLED("S", 8);

	private final String code;

	private final int flag;

	CacheStatus(String code, int flag) {
		this.code = code;
		this.flag = flag;
	}

	/**
	 * The status with the bit of the given state code added; a code that is no state adds nothing.
	 */
	public static int addStatusBitFlag(int status, String code) {
		for (CacheStatus s : values()) {
			if (s.code.equalsIgnoreCase(code)) {
				return status | s.flag;
			}
		}
		return status;
	}
}
