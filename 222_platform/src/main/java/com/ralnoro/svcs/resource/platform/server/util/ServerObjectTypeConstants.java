/*
 * Lookup table of server object types: each kind has a numeric long code and a dotted string name,
 * declared as public static final fields with no methods. The numbers and names are paired only by
 * the shared prefix of their field names, not by any map, so code converting between them must
 * keep its own mapping. Machine and server context types sit in the same table as the server
 * kinds.
 */
package com.ralnoro.svcs.resource.platform.server.util;

public class ServerObjectTypeConstants {
	
	//== ATTRIBUTES ========
	
	public static final long TYPE_LOGICAL_POOLED_WORKSPACE_SERVER = 35L;
	public static final long TYPE_LOGICAL_STORED_PROCESS_SERVER = 36L;
	public static final long TYPE_LOGICAL_WORKSPACE_SERVER = 37L;
	public static final long TYPE_SAS_OBJECT_SPAWNER = 38L;
	public static final long TYPE_SAS_POOLED_WORKSPACE_SERVER = 39L;
	public static final long TYPE_SAS_STORED_PROCESS_SERVER = 40L;
	public static final long TYPE_SAS_WORKSPACE_SERVER = 41L;
	public static final long TYPE_SERVER_CONTEXT = 42L;
	public static final long TYPE_MACHINE = 50L;
	public static final long TYPE_LOGICAL_OLAP_SERVER = 53L;
	public static final long TYPE_OLAP_SERVER = 54L;
	public static final long TYPE_LOGICAL_METADATA_SERVER = 55L;
	public static final long TYPE_METADATA_SERVER = 56L;
	public static final long TYPE_LOGICAL_CONNECT_SERVER = 57L;
	public static final long TYPE_CONNECT_SERVER = 58L;
	public static final long TYPE_LOGICAL_TABLE_SERVER = 59L;
	public static final long TYPE_TABLE_SERVER = 60L;
	public static final long TYPE_CONNECT_SPAWNER = 61L;
	public static final long TYPE_CONTENT_SERVER = 62L;
	public static final long TYPE_SHARE_SERVER = 63L;
	public static final long TYPE_IN_PROCESS_SERVER = 64L;
	public static final long TYPE_LOGICAL_OPERATINGSYSTEM_SERVER = 65L;
	public static final long TYPE_LOGICAL_JAVABATCH_SERVER = 66L;
	public static final long TYPE_LOGICAL_DATASTEPBATCH_SERVER = 67L;
	public static final long TYPE_OPERATINGSYSTEM_SERVER = 68L;
	public static final long TYPE_JAVABATCH_SERVER = 69L;
	public static final long TYPE_DATASTEPBATCH_SERVER = 70L;
	public static final long TYPE_ORACLE_SERVER = 71L;
	public static final long TYPE_LOGICAL_GRID_SERVER = 72L;
	public static final long TYPE_GRID_SERVER = 73L;
	public static final long TYPE_GRID_MONITOR_SERVER = 74L;
	public static final long TYPE_LOGICAL_FEDERATION_SERVER = 89L;
	public static final long TYPE_FEDERATION_SERVER = 90L;
	public static final long TYPE_LOGICAL_FRAMEWORK_SERVER = 91L;
	public static final long TYPE_FRAMEWORK_SERVER = 92L;
	/**
	 * TYPE_SERVER_GENERIC and TYPE_LOGICALSERVER_GENERIC close the list; their names below carry
	 * no dotted suffix.
	 */
	public static final long TYPE_SERVER_GENERIC = 93L;
	public static final long TYPE_LOGICALSERVER_GENERIC = 94L;
	
	/**
	 * Names follow a prefix scheme: LogicalServer. for logical servers, Server. for concrete
	 * servers, Spawner. for spawners, with ApplicationServer and Machine as bare names for the
	 * context and machine types.
	 */
	public static final String TYPE_LOGICAL_POOLED_WORKSPACE_SERVER_NAME = "LogicalServer.PooledWorkspace";
	public static final String TYPE_LOGICAL_STORED_PROCESS_SERVER_NAME = "LogicalServer.StoredProcess";
	public static final String TYPE_LOGICAL_WORKSPACE_SERVER_NAME = "LogicalServer.Workspace";
	/**
	 * Both spawner kinds share the Spawner. prefix, with IOM here and Connect for
	 * TYPE_CONNECT_SPAWNER_NAME.
	 */
	public static final String TYPE_SAS_OBJECT_SPAWNER_NAME = "Spawner.IOM";
	public static final String TYPE_SAS_POOLED_WORKSPACE_SERVER_NAME = "Server.PooledWorkspace";
	public static final String TYPE_SAS_STORED_PROCESS_SERVER_NAME = "Server.StoredProcess";
	public static final String TYPE_SAS_WORKSPACE_SERVER_NAME = "Server.Workspace";
	public static final String TYPE_SERVER_CONTEXT_NAME = "ApplicationServer";
	public static final String TYPE_MACHINE_NAME = "Machine";
	public static final String TYPE_LOGICAL_OLAP_SERVER_NAME = "LogicalServer.OLAP";
	public static final String TYPE_OLAP_SERVER_NAME = "Server.OLAP";
	public static final String TYPE_LOGICAL_METADATA_SERVER_NAME = "LogicalServer.Metadata";
	public static final String TYPE_METADATA_SERVER_NAME = "Server.Metadata";
	public static final String TYPE_LOGICAL_CONNECT_SERVER_NAME = "LogicalServer.Connect";
	public static final String TYPE_CONNECT_SERVER_NAME = "Server.Connect";
	public static final String TYPE_LOGICAL_TABLE_SERVER_NAME = "LogicalServer.TableServer";
	public static final String TYPE_TABLE_SERVER_NAME = "Server.TableServer";
	public static final String TYPE_CONNECT_SPAWNER_NAME = "Spawner.Connect";
	/**
	 * The content server's name ends in Http rather than matching its constant's wording, so match
	 * on the string value, not on the field name.
	 */
	public static final String TYPE_CONTENT_SERVER_NAME = "Server.Http";
	public static final String TYPE_SHARE_SERVER_NAME = "Server.Share";
	public static final String TYPE_IN_PROCESS_SERVER_NAME = "Server.SasInProcess";
	public static final String TYPE_LOGICAL_OPERATINGSYSTEM_SERVER_NAME = "LogicalServer.OperatingSystem";
	public static final String TYPE_LOGICAL_JAVABATCH_SERVER_NAME = "LogicalServer.JavaBatch";
	public static final String TYPE_LOGICAL_DATASTEPBATCH_SERVER_NAME = "LogicalServer.DataStepBatch";
	public static final String TYPE_OPERATINGSYSTEM_SERVER_NAME = "Server.OperatingSystem";
	public static final String TYPE_JAVABATCH_SERVER_NAME = "Server.JavaBatch";
	public static final String TYPE_DATASTEPBATCH_SERVER_NAME = "Server.DataStepBatch";
	public static final String TYPE_ORACLE_SERVER_NAME = "Server.Oracle";
	public static final String TYPE_LOGICAL_GRID_SERVER_NAME = "LogicalServer.Grid";
	public static final String TYPE_GRID_SERVER_NAME = "Server.Grid";
	/**
	 * The name paired with TYPE_GRID_MONITOR_SERVER is declared as TYPE_GRID_MONITORY_SERVER_NAME,
	 * so code building field names from the long constants must use this spelling.
	 */
	public static final String TYPE_GRID_MONITORY_SERVER_NAME = "Server.GridMonitor";
	public static final String TYPE_LOGICAL_FEDERATION_SERVER_NAME = "LogicalServer.Federation";
	public static final String TYPE_FEDERATION_SERVER_NAME = "Server.Federation";
	public static final String TYPE_LOGICAL_FRAMEWORK_SERVER_NAME = "LogicalServer.Framework";
	public static final String TYPE_FRAMEWORK_SERVER_NAME = "Server.Framework";
	/**
	 * These two bare names are prefixes of every dotted server or logical server name above, so a
	 * startsWith test on them matches the specific kinds too.
	 */
	public static final String TYPE_SERVER_GENERIC_NAME = "Server";
	public static final String TYPE_LOGICALSERVER_GENERIC_NAME = "LogicalServer";
	
}
