package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A logging level of a federation server's loggers, ordered as the server's logging framework
 * orders them: a level is on for a threshold when its number is above OFF and not above the
 * threshold's. NULL (no level set) and UNKNOWN (a level the admin does not know) are never on.
 */
public enum LoggingLevel {
	UNKNOWN(-2), NULL(-1), OFF(0), FATAL(100), ERROR(200), WARN(300), INFO(400), DEBUG(500), TRACE(600), ALL(Integer.MAX_VALUE);

	private final int level;

	LoggingLevel(int level) {
		this.level = level;
	}

	public int toInt() {
		return level;
	}

	/**
	 * The level of the given name in any case; UNKNOWN for a name that is no level, NULL for none.
	 */
	public static LoggingLevel valueOfIgnoreCase(String name) {
		if (name == null) {
			return NULL;
		}
		for (LoggingLevel l : values()) {
			if (l.name().equalsIgnoreCase(name.trim())) {
				return l;
			}
		}
		return UNKNOWN;
	}
}
