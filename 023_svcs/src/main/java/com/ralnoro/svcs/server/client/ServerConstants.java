package com.ralnoro.svcs.server.client;

/**
 * This is a utility class that contains all required constants for services including
 * Server Types and the server administration privilege.
 */
public final class ServerConstants {
	
	/**
	 * Private constructor to prohibit creating objects of this class
	 * 
	 */
	private ServerConstants() {
		// def constructor - does nothing
		// solely for the purpose of preventing an instantiation of this
		// class
	}

	// Server types
	/**
	 * Undesignated Server Type
	 */
	public static final int SERVERTYPE_UNDESIGNATED = 0;
	/**
	 * Workspace Server Type
	 */
	public static final int SERVERTYPE_WORKSPACE = 1;
	/**
	 * EBI Server Type
	 */
	public static final int SERVERTYPE_SASGMS = 2;
	/**
	 * OLAP Server Type
	 */
	public static final int SERVERTYPE_OLAP = 3;
	/**
	 * Multiuse X Server Type
	 */
	public static final int SERVERTYPE_SASMQX = 4;
	/**
	 * Metadata Repository Server Type
	 */
	public static final int SERVERTYPE_METADATA = 5;
	/**
	 * Stored Process Server Type
	 */
	public static final int SERVERTYPE_STP = 6;
	/**
	 * Object Spawn Server Type
	 */
	public static final int SERVERTYPE_OBJSPAWN = 7;
	/**
	 * Table Server Process Server Type
	 */
	public static final int SERVERTYPE_TABLESERVER = 8;
	
	/**
	 * Constant for the "Administer SAS Server" privilege
	 */
	public static final String PRIV_ADMINISTER_SAS_SERVER = "PRIV_ADMINISTER_SAS_SERVER";
}
