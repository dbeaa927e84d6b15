package com.ralnoro.dm.services.profile.server.util;

/**
 * <strong>Purpose:</strong>
 * <p>
 * The RunSuccessFlag Enum is a value object used to interpret the run flag property of a
 * {@link com.ralnoro.dm.services.profile.server.model.Table} object.
 *
 */
public enum RunSuccessFlag {
	
	/**
	 * The successful run.
	 */
	SUCCESS(true, "S"),
	
	/**
	 * The unsuccessful run.
	 */
	FAILURE(false, "F");
	
	/**
	 * Each constant pairs its boolean result with the one-letter indicator stored in Table.
	 */
	private boolean value;
	private String indicator;
	
	private RunSuccessFlag(boolean value, String indicator) {
		this.value = value;
		this.indicator = indicator;
	}
	
	/**
	 * Get the boolean value associated with this indicator.
	 * @return
	 */
	public boolean getValue() {
		return this.value;
	}
	
	/**
	 * Returns the string indicator associated with this flag.
	 * @return
	 */
	public String getIndicator() {
		return this.indicator;
	}
	
	/**
	 * Converts an indicator string back to a RunSuccessFlag value.
	 * @param indicator
	 * @return
	 */
	public static RunSuccessFlag fromIndicator(String indicator) {
		
		// Indicators match case-insensitively, so "s" gives SUCCESS. A null or unknown indicator
		// gives null, not an exception.
		RunSuccessFlag rc = null;
	    if (indicator != null) {
			for (RunSuccessFlag flag:RunSuccessFlag.values()) {
				if (indicator.equalsIgnoreCase(flag.getIndicator())) {
					rc = flag;
					break;
				}
			}
		}
		return rc;
	}
}
