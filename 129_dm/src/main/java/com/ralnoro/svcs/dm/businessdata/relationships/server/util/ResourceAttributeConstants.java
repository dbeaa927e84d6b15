/*
 * Holds resource attribute key strings as public constants in a class that cannot be instantiated.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server.util;

public class ResourceAttributeConstants {

	public static final String DESC = "DESC";
	public static final String DATA_PATH = "DATA.PATH";
	public static final String SYSTEM_PATH = "SYSTEM.PATH";

	private ResourceAttributeConstants() {
		// prevent instantiation
	}
}
