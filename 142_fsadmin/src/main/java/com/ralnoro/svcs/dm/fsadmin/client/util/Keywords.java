/*
 * Holds the fixed keyword strings and integer flags used to build and read federation server
 * statements, connection option strings and attribute names, so callers share one spelling of
 * each. Every member is a public static final constant, and a few are composed from others.
 * Several constants carry the same text, such as the CATALOG, SCHEMA, DSN, TABLE, VIEW and NAME
 * values, so comparing by value cannot tell which constant was meant.
 */
package com.ralnoro.svcs.dm.fsadmin.client.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;

public final class Keywords {

	// Typical "boolean-ish" values
	public static final String NULL = "NULL";
	public static final String YES = "YES";
	public static final String NO = "NO";

	// Server Processing type constants
	public static final String DS2 = "DS2";

	// boolean flags. -1 is unknown
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	public static final int UNKNOWN = -1;

	// boolean flags with text
	public static final String TRUEABBR = "T";
	public static final String FALSEABBR = "F";
	public static final String TRUEON = "On";
	public static final String FALSEOFF = "Off";
	public static final String TRUE1 = "1";
	public static final String FALSE0 = "0";
	public static final String TRUEYES = "Yes";
	public static final String FALSENO = "No";
	public static final String TRUEVALUE = "TRUE";
	public static final String FALSEVALUE = "FALSE";
	
	// Default users
	public static final String SYSTEM_USER = "SYSTEM";
	public static final String PUBLIC_USER = "PUBLIC";
	public static final String ADMINISTRATOR = "ADMINISTRATOR";
	
	// Actions
	public static final String ACTION_ADD = "ADD";
	public static final String ACTION_ALTER = "ALTER";
	public static final String ACTION_CREATE = "CREATE";
	public static final String ACTION_DROP = "DROP";
	public static final String ACTION_SET = "SET";
	public static final String ACTION_XSET = "XSET";

	// Attributes
	public static final String ATTR_CASE_SENSITIVITY = "CASE_SENSITIVITY";
	public static final String ATTR_CATALOG = "CATALOG";
	public static final String ATTR_COLUMN = "COLUMN";
	public static final String ATTR_CON_OPTS = "CONOPTS";
	/**
	 * A complete connection options clause naming the FEDSQL driver, written as one ready-made
	 * string rather than built from ATTR_CON_OPTS.
	 */
	public static final String ATTR_FEDSQL_CON_OPTS = "CONOPTS(DRIVER FEDSQL)";
	public static final String ATTR_CSO = "CSO";
	public static final String ATTR_CSO_ALT = "CREDENTIALS_SEARCH_ORDER";
	public static final String ATTR_DATA_SERVICE = "DATA_SERVICE";
	public static final String ATTR_DICTIONARY = "DICTIONARY";
	public static final String ATTR_DRIVER = "DRIVER";
	public static final String ATTR_DOMAIN = "DOMAIN";
	public static final String ATTR_DSN = "DSN";
	public static final String ATTR_LOCAL = "LOCAL";
	public static final String ATTR_NAME = "NAME";
	public static final String ATTR_DBQ = "DBQ";
	public static final String ATTR_OBJECT = "OBJECT";
	public static final String ATTR_PERSONAL = "PERSONAL";
	public static final String ATTR_PWD = "PWD";
	public static final String ATTR_REGISTER = "REGISTER";
	public static final String ATTR_VALIDATE = "VALIDATE";
	public static final String ATTR_SCHEMA = "SCHEMA";
	public static final String ATTR_SHARED = "SHARED";
	public static final String ATTR_TS_SECURITY = "TS_SECURITY";
	public static final String ATTR_SECURITY = "SECURITY";
	public static final String ATTR_TS_SQL = "TS_SQL";
	public static final String ATTR_FED_SQL = "FEDSQL";
	public static final String ATTR_TYPE = "TYPE";
	public static final String ATTR_UID = "UID";
	public static final String ATTR_VERSION = "VERSION";
	public static final String ATTR_PRIMARYPATH = "PRIMARYPATH";

	// Flags
	public static final String FLAG_CASCADE = "CASCADE";
	public static final String FLAG_FORCE = "FORCE";
	public static final String FLAG_RESTRICT = "RESTRICT";

	// DDL Statements
	public static final String DDL_CACHE = "CACHE";
	/**
	 * Same text as ATTR_CATALOG. Likewise, DDL_SCHEMA and DDL_DSN equal their ATTR counterparts.
	 */
	public static final String DDL_CATALOG = "CATALOG";
	public static final String DDL_DATASERVICE = "SERVICE";
	public static final String DDL_DSN = "DSN";
	public static final String DDL_SCHEMA = "SCHEMA";
	public static final String DDL_SERVER = "SERVER";
	public static final String DDL_TABLE = "TABLE";
	public static final String DDL_FUNCTION = "FUNCTION";
	public static final String DDL_PACKAGE = "PACKAGE";
	public static final String DDL_THREAD = "THREAD";
	public static final String DDL_VIEW = "VIEW";

	// DSN constants
	public static final String DSN_GROUPING = "GROUPING";

	// Table types
	public static final String TYPE_TABLE = "TABLE";
	public static final String TYPE_VIEW = "VIEW";
	/**
	 * Some table type names contain spaces, as SYSTEM TABLE and GLOBAL TEMPORARY do, so splitting
	 * text on whitespace would break them apart.
	 */
	public static final String TYPE_SYSTEM_TABLE = "SYSTEM TABLE";
	public static final String TYPE_GLOBAL_TEMP = "GLOBAL TEMPORARY";
	public static final String TYPE_LOCAL_TEMP = "LOCAL TEMPORARY";
	public static final String TYPE_ALIAS = "ALIAS";
	public static final String TYPE_SYNONYM = "SYNONYM";
	public static final String TSSQL_VIEW = "TSSQL VIEW";
	
	/**
	 * Private and empty, so the class, already final, cannot be instantiated and serves only as a
	 * holder for constants.
	 */
	private Keywords() {
	}
	
	// SQL function access types
	public static final String DEFINER = "DEFINER";
	public static final String INVOKER = "INVOKER";

	// Connection strings
	public static final String BASE_DRIVER_CON_OPTS = "CONOPTS=(DRIVER={BASE};)";
	/**
	 * Built by string concatenation from ServiceType.SASHDAT, so its text follows that value's
	 * string form and is fixed when the class is initialized. It has the same layout as the BASE
	 * string above, CONOPTS=(DRIVER={...};).
	 */
	public static final String SASHDAT_DRIVER_CON_OPTS = "CONOPTS=(DRIVER={" + ServiceType.SASHDAT +  "};)";
	/**
	 * Unlike the two driver strings above, this one also sets IDCASE and has no semicolon before
	 * the closing parenthesis.
	 */
	public static final String MDS_DRIVER_CON_OPTS = "CONOPTS=(IDCASE={SENSITIVE};DRIVER={MDS})";

	// Generic Fields
	public static final String DRIVER = "DRIVER";

	// Configuration Keywords
	public static final String CONFIG_SASTABLE_OPTIONS = "__SASTABLEOPTIONS__";

	//  Keywords for the Federation Server Connection
	public static final String FEDSERVER_DATASERVICE = "__SERVER__";
	public static final String FEDSERVER_SHAREDLOGIN_KEY = "SHAREDLOGINKEY";

	public static final String FEDSERVER_PACKAGE = "PACKAGE";
	public static final String FEDSERVER_PACKAGE_NAME_DM = "DM";
	/**
	 * Resolves to PACKAGE(NAME DM). FEDSERVER_PACKAGE_NAME is declared below, so it is referenced
	 * through the class name. Because it is a compile-time constant, its value NAME is already in
	 * place here.
	 */
	public static final String FEDSERVER_DM_PACKAGE = FEDSERVER_PACKAGE
			+ "(" + Keywords.FEDSERVER_PACKAGE_NAME + " " + FEDSERVER_PACKAGE_NAME_DM + ")";
	/**
	 * Shares the text NAME with ATTR_NAME and FEDSERVER_CACHE_OPTION_NAME.
	 */
	public static final String FEDSERVER_PACKAGE_NAME = "NAME";

	public static final String FEDSERVER_ENCRYPT_KEY = "ENCRYPT_KEY";

	public static final String FEDSERVER_PLSRCMGTSECURITY = "PLSRCMGTSECURITY";

	/**
	 * The keyword text here is PURGE_CACHE, not a word matching the constant's name.
	 */
	public static final String FEDSERVER_CACHE_TIMEOUT = "PURGE_CACHE";
	public static final String FEDSERVER_FILE_DSN_PATH = "FILEDSNPATH";
	public static final String FEDSERVER_FILE_DSN_ROOT = "FILEDSN_ROOT";
	public static final String FEDSERVER_TRACE_FILE_PATH = "TRACEFILEPATH";
	public static final String FEDSERVER_SHUTDOWN_TIMEOUT = "SHUTDOWN_TIMEOUT";
	public static final String FEDSERVER_TRACE_FILE_ROOT = "TRACEFILE_ROOT";

	/**
	 * Keyword and sub-keywords for the cache option. The CACHE text also equals DDL_CACHE.
	 */
	public static final String FEDSERVER_CACHE_OPTION = "CACHE";
	public static final String FEDSERVER_CACHE_OPTION_NAME = "NAME";
	public static final String FEDSERVER_CACHE_OPTION_TIMEOUT = "TIMEOUT";

	public static final String FEDSERVER_CONNECTION_POOLING = "CONNECTION_POOLING";
	public static final String FEDSERVER_CONNECTION_POOL_TIMEOUT = "CONNECTION_POOL_TIMEOUT";
	public static final String FEDSERVER_CONNECTION_POOL_MAXSIZE = "CONNECTION_POOL_MAXSIZE";

	/**
	 * Same text as FEDSERVER_TRACE_FILE_PATH, so either constant produces identical keyword
	 * output.
	 */
	public static final String TRACE_FILE_PATH = "TRACEFILEPATH";
	public static final String SQL_STMT_MEM_LIMIT = "SQL_STMT_MEM_LIMIT";
	public static final String SQL_MAX_COL_SIZE = "SQL_MAX_COL_SIZE";
	public static final String SQL_XCODE_WARN = "SQL_XCODE_WARN";
	public static final String XCODE_WARN = "XCODE_WARN";

	public static final String DEFAULT_ATTR = "DEFAULT_ATTR";
}
