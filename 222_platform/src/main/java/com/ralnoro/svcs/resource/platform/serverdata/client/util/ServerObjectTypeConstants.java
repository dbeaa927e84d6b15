/*
 * Pairs each numeric server type code with a type-name string through matching constant names, so
 * TYPE_X goes with TYPE_X_NAME. The class holds only static constants and no state. For
 * TYPE_GRID_MONITOR_SERVER the string partner is spelled TYPE_GRID_MONITORY_SERVER_NAME.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client.util;

/**
 * No instance is needed to use this class; every member is static.
 */
public class ServerObjectTypeConstants {

	/**
	 * Every long and String here is a compile-time constant, so Java copies its value into each
	 * class that uses it, and changing a value needs those classes rebuilt too. All 39 codes are
	 * distinct.
	 */
	public static final long TYPE_LOGICAL_POOLED_WORKSPACE_SERVER				= 0x23;
	public static final long TYPE_LOGICAL_STORED_PROCESS_SERVER					= 0x24;
	public static final long TYPE_LOGICAL_WORKSPACE_SERVER						= 0x25;
	public static final long TYPE_SAS_OBJECT_SPAWNER							= 0x26;
	public static final long TYPE_SAS_POOLED_WORKSPACE_SERVER					= 0x27;
	public static final long TYPE_SAS_STORED_PROCESS_SERVER						= 0x28;
	public static final long TYPE_SAS_WORKSPACE_SERVER							= 0x29;
	public static final long TYPE_SERVER_CONTEXT 								= 0x2A;
	/**
	 * The codes are not contiguous: 0x2A is followed by 0x32, and 0x4A by 0x59, so they cannot
	 * serve as a dense index.
	 */
	public static final long TYPE_MACHINE 										= 0x32;
	/**
	 * Several logical and physical pairs sit on neighbouring codes with the logical one first, as
	 * 0x35 and 0x36; others lie further apart, as 0x41 and 0x44, and the generic and ABM pairs put
	 * the physical code first, so no rule derives one code from its partner.
	 */
	public static final long TYPE_LOGICAL_OLAP_SERVER 							= 0x35;
	public static final long TYPE_OLAP_SERVER 									= 0x36;
	public static final long TYPE_LOGICAL_METADATA_SERVER 						= 0x37;
	public static final long TYPE_METADATA_SERVER 								= 0x38;
	public static final long TYPE_LOGICAL_CONNECT_SERVER 						= 0x39;
	public static final long TYPE_CONNECT_SERVER 								= 0x3A;
	public static final long TYPE_LOGICAL_TABLE_SERVER 							= 0x3B;
	public static final long TYPE_TABLE_SERVER 									= 0x3C;
	public static final long TYPE_CONNECT_SPAWNER 								= 0x3D;
	public static final long TYPE_CONTENT_SERVER						 		= 0x3E;
	public static final long TYPE_SHARE_SERVER									= 0x3F;
	public static final long TYPE_IN_PROCESS_SERVER								= 0x40;
	public static final long TYPE_LOGICAL_OPERATINGSYSTEM_SERVER				= 0x41;
	public static final long TYPE_LOGICAL_JAVABATCH_SERVER						= 0x42;
	public static final long TYPE_LOGICAL_DATASTEPBATCH_SERVER					= 0x43;
	public static final long TYPE_OPERATINGSYSTEM_SERVER						= 0x44;
	public static final long TYPE_JAVABATCH_SERVER								= 0x45;
	public static final long TYPE_DATASTEPBATCH_SERVER							= 0x46;
	public static final long TYPE_ORACLE_SERVER									= 0x47;
	public static final long TYPE_LOGICAL_GRID_SERVER							= 0x48;
	public static final long TYPE_GRID_SERVER									= 0x49;
	public static final long TYPE_GRID_MONITOR_SERVER							= 0x4A;
	public static final long TYPE_LOGICAL_FEDERATION_SERVER						= 0x59;
	public static final long TYPE_FEDERATION_SERVER								= 0x5A;
	public static final long TYPE_LOGICAL_FRAMEWORK_SERVER						= 0x5B;
	public static final long TYPE_FRAMEWORK_SERVER								= 0x5C;
	/**
	 * The leading zeros do not change the value: 0x05D is 93 and 0x000D8 is 216, the same as 0x5D
	 * and 0xD8.
	 */
	public static final long TYPE_SERVER_GENERIC								= 0x05D;
	public static final long TYPE_LOGICALSERVER_GENERIC							= 0x05E;
	public static final long TYPE_ABM_SERVER									= 0x000D8;
	public static final long TYPE_LOGICAL_ABM_SERVER							= 0x000D9;


	/**
	 * Most names are 'LogicalServer.' or 'Server.' followed by a kind, and each matches the
	 * logical or physical code with the same constant name.
	 */
	public static final String TYPE_LOGICAL_POOLED_WORKSPACE_SERVER_NAME		= "LogicalServer.PooledWorkspace";
	public static final String TYPE_LOGICAL_STORED_PROCESS_SERVER_NAME			= "LogicalServer.StoredProcess";
	public static final String TYPE_LOGICAL_WORKSPACE_SERVER_NAME				= "LogicalServer.Workspace";
	/**
	 * This name, 'ApplicationServer', 'Machine', 'HttpServer' and 'Spawner.Connect' carry neither
	 * of the two usual prefixes.
	 */
	public static final String TYPE_SAS_OBJECT_SPAWNER_NAME						= "Spawner.IOM";
	public static final String TYPE_SAS_POOLED_WORKSPACE_SERVER_NAME			= "Server.PooledWorkspace";
	public static final String TYPE_SAS_STORED_PROCESS_SERVER_NAME				= "Server.StoredProcess";
	public static final String TYPE_SAS_WORKSPACE_SERVER_NAME					= "Server.Workspace";
	public static final String TYPE_SERVER_CONTEXT_NAME							= "ApplicationServer";
	public static final String TYPE_MACHINE_NAME								= "Machine";

	public static final String TYPE_LOGICAL_OLAP_SERVER_NAME					= "LogicalServer.OLAP";
	public static final String TYPE_OLAP_SERVER_NAME							= "Server.OLAP";
	public static final String TYPE_LOGICAL_METADATA_SERVER_NAME				= "LogicalServer.Metadata";
	public static final String TYPE_METADATA_SERVER_NAME						= "Server.Metadata";
	public static final String TYPE_LOGICAL_CONNECT_SERVER_NAME					= "LogicalServer.Connect";	
	public static final String TYPE_CONNECT_SERVER_NAME							= "Server.Connect";
	public static final String TYPE_LOGICAL_TABLE_SERVER_NAME					= "LogicalServer.TableServer";
	public static final String TYPE_TABLE_SERVER_NAME							= "Server.TableServer";
	public static final String TYPE_CONNECT_SPAWNER_NAME						= "Spawner.Connect";
	public static final String TYPE_CONTENT_SERVER_NAME							= "HttpServer";
	public static final String TYPE_SHARE_SERVER_NAME							= "Server.Share";
	public static final String TYPE_IN_PROCESS_SERVER_NAME						= "Server.SasInProcess";
	
	public static final String TYPE_LOGICAL_OPERATINGSYSTEM_SERVER_NAME			= "LogicalServer.OperatingSystem";
	public static final String TYPE_LOGICAL_JAVABATCH_SERVER_NAME				= "LogicalServer.JavaBatch";
	public static final String TYPE_LOGICAL_DATASTEPBATCH_SERVER_NAME			= "LogicalServer.DataStepBatch";
	public static final String TYPE_OPERATINGSYSTEM_SERVER_NAME					= "Server.OperatingSystem";
	public static final String TYPE_JAVABATCH_SERVER_NAME						= "Server.JavaBatch";
	public static final String TYPE_DATASTEPBATCH_SERVER_NAME					= "Server.DataStepBatch";
	public static final String TYPE_ORACLE_SERVER_NAME							= "Server.Oracle";
	
	public static final String TYPE_LOGICAL_GRID_SERVER_NAME					= "LogicalServer.Grid";
	public static final String TYPE_GRID_SERVER_NAME							= "Server.Grid";
	public static final String TYPE_GRID_MONITORY_SERVER_NAME					= "Server.GridMonitor";

	public static final String TYPE_LOGICAL_FEDERATION_SERVER_NAME				= "LogicalServer.Federation";
	public static final String TYPE_FEDERATION_SERVER_NAME						= "Server.Federation";

	public static final String TYPE_LOGICAL_FRAMEWORK_SERVER_NAME				= "LogicalServer.Framework";
	public static final String TYPE_FRAMEWORK_SERVER_NAME						= "Server.Framework";

	/**
	 * The generic names are exactly the text before the dot in the other names, so 'Server' is a
	 * prefix of 'Server.OLAP' and 'Server.Share'; telling the generic type apart needs an exact
	 * comparison, not a prefix test.
	 */
	public static final String TYPE_SERVER_GENERIC_NAME							= "Server";
	public static final String TYPE_LOGICALSERVER_GENERIC_NAME					= "LogicalServer";

	public static final String TYPE_ABM_SERVER_NAME								= "Server.ABM";
	public static final String TYPE_LOGICAL_ABM_SERVER_NAME						= "LogicalServer.ABM";
}
