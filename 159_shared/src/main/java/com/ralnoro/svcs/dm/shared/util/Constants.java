package com.ralnoro.svcs.dm.shared.util;

/** 
 * A list of constants, mostly used for <tt>DataMgmtProperty</tt> keys
 * 
 */
public final class Constants {

	/** 
	 * preference key for the column limit for string columns <tt>DBMAX_TEXT</tt>
	 */
	public static final String PREFERENCE_DBMAX_TEXT = "DBMAX_TEXT";

	/** 
	 * default value for the column limit for string columns used if no 
	 * property has been specified <tt>DBMAX_TEXT</tt>
	 */
	public static final String PREFERENCE_DEFAULT_VALUE_DBMAX_TEXT = "1024";
	
	/** Preference value for Dataflow preferred runtime environment for skipping dataflow */
	public static final String SKIP_DATAFLOW = "skip";

	/**
	 *  Preference key to set the preferred SQL environment specific to the job definition - for use with the Directives nodes.
	 */

	public static final String DIRECTIVE_SQL_PREFERENCE_PROPERTY = "PREFERRED_SQL_ENVIRONMENT";

	/**
	 *  Preference key to set the preferred SQL environment specific to the entire Dataflow.
	 */
	public static final String GLOBAL_SQL_PREFERENCE_PROPERTY = "DL_PREFERRED_SQL_ENVIRONMENT";
	
	/**
	 * Preference value to set the preferred SQL environment to Hive/Hive On Spark
	 */
	public static final String SQL_PREFERENCE_VALUE_HIVE = "Hive";
	
	/**
	 * Preference property value to set the preferred SQL environment to Impala
	 */
	public static final String SQL_PREFERENCE_VALUE_IMPALA = "Impala";

	/**
	 * Default value for preferred SQL Engine.
	 */
	public static final String SQL_PREFERENCE_VALUE_DEFAULT = "Default"; 

	
	/**
	 * Preference key to set the temporary Hive schema.
	 */
	public static final String PREFERENCE_KEY_HIVE_TEMP_SCHEMA = "DL_HIVE_TEMP_SCHEMA";


	/**
	 * The string value, not the constant name, is the stored preference key, so renaming this
	 * constant is harmless but changing its text orphans any values already saved under the old
	 * key. It shares the DL_ prefix used by the other Dataflow-level keys such as
	 * DL_PREFERRED_SQL_ENVIRONMENT.
	 */
	public static final String PREFERENCE_KEY_HIVE_STORAGE_LOCATION = "DL_HIVE_HDFS_STORAGE_LOCATION";
	
	/**
	 * Like the Hive storage key above, this string is what gets persisted and looked up. Keep it
	 * distinct from DL_HIVE_HDFS_STORAGE_LOCATION: the two name separate HDFS locations and must
	 * not collide. Neither key has a default defined in this class, so readers must handle its
	 * absence themselves.
	 */
	public static final String PREFERENCE_KEY_SAS_HDFS_TEMP_LOCATION = "DL_SAS_HDFS_TEMP_LOCATION";

	/**
	 * Preference key to specify a runtime execution environment <tt>DL_PREFERRED_RUNTIME_ENVIRONMENT</tt>
	 */
	public static final String PREFERRED_RUNTIME_ENVIRONMENT = "DL_PREFERRED_RUNTIME_ENVIRONMENT";

	/**
	 * Preference property key to specify which execution server to use <tt>DL_PREFERRED_SAS_WORKSPACE_SERVER</tt>
	 */
	public static final String PREFERRED_SAS_WORKSPACE_SERVER = "DL_PREFERRED_SAS_WORKSPACE_SERVER";

	/**
	 * Preference value for the default runtime execution environment <tt>DEFAULT_EXECUTION_ENVIRONMENT</tt> 
	 */
	public static final String PREFERRED_RUNTIME_ENVIRONMENT_DEFAULT = "DEFAULT_EXECUTION_ENVIRONMENT";

	/**
	 * This will schedule execution using the Spark engine if available
	 * <tt>DATAFLOW_SPARK</tt> 
	 */
	public static final String PREFERRED_RUNTIME_ENVIRONMENT_SPARK = "DATAFLOW_SPARK";
	
	
	/**
	 * System property key to override user selections via Designer of the run time execution environment
	 */
	public static final String PREFERRED_RUNTIME_OVERRIDE_KEY = "sas.dm.directive.execution.environment.default";
	
	
	//the next few are sas.dm.* type properties:

	/**  Configuration Service application property <tt>sasdm.hive.server</tt>*/
	public static final String CONFIG_KEY_DM_HIVE_SERVER = "sasdm.hive.server";

	/**  Configuration Service application property <tt>sasdm.oozie.server</tt>*/
	public static final String CONFIG_KEY_DM_OOZIE_SERVER = "sasdm.oozie.server";

	/**  Configuration Service application property <tt>sasdm.impala.server</tt>*/
	public static final String CONFIG_KEY_DM_IMPALA_SERVER = "sasdm.impala.server";

	/**  Configuration Service application property <tt>sasdm.workspace.server</tt>*/
	public static final String CONFIG_KEY_DM_WORKSPACE_SERVER = "sasdm.workspace.server";

	/**  Configuration Service application property <tt>sasdm.default.dbmaxtext</tt>*/
	public static final String CONFIG_KEY_DM_DEFAULT_DBMAXTEXT = "sasdm.default.dbmaxtext";

	/**  Configuration Service application property, if set to true, will bypass the HiveServer2
	 * discovery service calls and defer to <tt>sasdm.hive.server</tt> for
	 * a direct connection.
	 *  */
	public static final String CONFIG_KEY_DM_DISABLE_HIVE_DISCOVERY = "sasdm.disable.hiveserver2.discovery";

	/**  Configuration Service application attribute key for a fully-qualified connection url <tt>connection.jdbc.url</tt>*/	
	public static final String ATTRIBUTE_KEY_JDBC_URL = "connection.jdbc.url";

	/**  Configuration Service application attribute key for a driver class name <tt>connection.jdbc.driverclassname</tt>*/	
	public static final String ATTRIBUTE_KEY_JDBC_DRIVER = "connection.jdbc.driverclassname";

	/**  Configuration Service application attribute key (format) for a property key <tt>connection.jdbc.property.PROPERTY_NAME</tt>*/	
	public static final String ATTRIBUTE_KEY_JDBC_PROPERTY_FORMAT = "connection.jdbc.property.%s";

	/**  Pattern for finding matching Configuration Service preferences */
	public static final String ATTRIBUTE_KEY_JDBC_PROPERTY_REGEX = "^connection\\.jdbc\\.property\\.(.+)$";

	/**  Configuration Service application attribute key prefix (format) for a host <tt>connection.impala.daemon.host</tt>*/	
	public static final String ATTRIBUTE_KEY_IMPALA_DAEMON_FORMAT = "connection.impala.daemon.host%d";


	/** Configuration Service application attribute key (format) for a Sqoop connector for an RDBMS - e.g. DB2. <tt>sqoop.connector.PROPERTY_NAME</tt> */
	public static final String ATTRIBUTE_KEY_SQOOP_CONNECTOR_FORMAT = "sqoop.connector.%s";
	
	/**  Pattern for finding matching Configuration Service preferences */
	public static final String ATTRIBUTE_KEY_SQOOP_CONNECTOR_REGEX = "^sqoop\\.connector\\.(.+)$";

}
