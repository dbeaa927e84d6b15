/*
 * Shared string and int constants: statement keywords, attribute and option names, boolean
 * spellings, table type names and ready-made connection option clauses. There is no logic or
 * state. The private constructor blocks instances, so every member is reached statically.
 * OptionsFormatter compares map keys against ATTR_PRIMARYPATH, so changing that value changes
 * which values it escapes.
 */
package com.ralnoro.svcs.dm.fsadmin.client.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;

public final class Keywords {

  // commonly used tokens
  public static final String NULL = "NULL";
  /**
   * These uppercase forms differ from the mixed-case TRUEYES/FALSENO below, and String.equals is
   * case-sensitive, so "YES" never equals "Yes" unless compared with equalsIgnoreCase.
   */
  public static final String YES = "YES";
  public static final String NO = "NO";
  public static final String DS2 = "DS2";

  // Boolean values
  public final static int TRUE = 1;
  /**
   * TRUE, FALSE and UNKNOWN form a three-state int, where -1 marks a value that is neither true
   * nor false.
   */
  public final static int FALSE = 0;
  public final static int UNKNOWN = -1;
  /**
   * Each TRUE* text form is paired with the FALSE* form on the next line, giving several spellings
   * of the same two boolean states.
   */
  public final static String TRUEABBR  = "T";
  public final static String FALSEABBR = "F";
  public final static String TRUEON = "On";   
  public final static String FALSEOFF = "Off";
  /**
   * These are the strings "1" and "0", not the ints TRUE/FALSE above, so they must be compared
   * with equals rather than ==.
   */
  public final static String TRUE1 = "1";
  public final static String FALSE0 = "0";
  public final static String TRUEYES = "Yes";
  public final static String FALSENO = "No";
  public final static String TRUEVALUE = "TRUE";
  public final static String FALSEVALUE = "FALSE";

  // System users
  public static final String SYSTEM_USER = "SYSTEM";
  public static final String PUBLIC_USER = "PUBLIC";
  public static final String ADMINISTRATOR = "ADMINISTRATOR";

  // SQL Action keywords
  public static final String ACTION_ADD = "ADD";
  public static final String ACTION_ALTER = "ALTER";
  public static final String ACTION_CREATE = "CREATE";
  public static final String ACTION_DROP = "DROP";
  public static final String ACTION_SET = "SET";
  public static final String ACTION_XSET = "XSET";

  // SQL Attribute keywords
  public static final String ATTR_CASE_SENSITIVITY = "CASE_SENSITIVITY";
  /**
   * ATTR_CATALOG and DDL_CATALOG hold the same text "CATALOG", as do ATTR_SCHEMA/DDL_SCHEMA and
   * ATTR_DSN/DDL_DSN. They match each other in equality checks, but editing one does not change
   * the other.
   */
  public static final String ATTR_CATALOG = "CATALOG";
  public static final String ATTR_COLUMN = "COLUMN";
  public static final String ATTR_CON_OPTS = "CONOPTS";
  /**
   * Unlike the single keywords around it, this holds a whole clause with a nested DRIVER option.
   */
  public static final String ATTR_FEDSQL_CON_OPTS = "CONOPTS(DRIVER FEDSQL)";
  public static final String ATTR_CSO = "CSO";
  /**
   * This is a separate keyword beside ATTR_CSO. A check against one of them will not match the
   * other.
   */
  public static final String ATTR_CSO_ALT = "CREDENTIALS_SEARCH_ORDER";
  public static final String ATTR_DATA_SERVICE = "DATA_SERVICE";
  public static final String ATTR_DICTIONARY = "DICTIONARY";
  public static final String ATTR_DRIVER = "DRIVER";
  public static final String ATTR_DOMAIN = "DOMAIN";
  public static final String ATTR_DSN = "DSN";
  public static final String ATTR_LOCAL = "LOCAL";
  public static final String ATTR_NAME = "NAME";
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
  /**
   * OptionsFormatter matches this with contains, so any key that includes "PRIMARYPATH" gets
   * single-quote-only escaping.
   */
  public static final String ATTR_PRIMARYPATH = "PRIMARYPATH";

  // SQL Flag keywords
  public static final String FLAG_CASCADE = "CASCADE";
  public static final String FLAG_FORCE = "FORCE";
  public static final String FLAG_RESTRICT = "RESTRICT";
  
  // DDL node type keywords
  public static final String DDL_CACHE = "CACHE"; 
  public static final String DDL_CATALOG = "CATALOG"; 
  /**
   * The value is "SERVICE", not the "DATA_SERVICE" held by ATTR_DATA_SERVICE.
   */
  public static final String DDL_DATASERVICE = "SERVICE";
  public static final String DDL_DSN = "DSN"; 
  public static final String DDL_SCHEMA = "SCHEMA"; 
  public static final String DDL_SERVER = "SERVER"; 
  public static final String DDL_TABLE = "TABLE"; 
  public static final String DDL_FUNCTION = "FUNCTION"; 
  public static final String DDL_PACKAGE = "PACKAGE";
  public static final String DDL_THREAD = "THREAD";
  public static final String DDL_VIEW = "VIEW"; 
  
  public static final String DSN_GROUPING = "GROUPING";
  
  // TABLE TYPES
  public final static String TYPE_TABLE = "TABLE";
  public final static String TYPE_VIEW= "VIEW";
  /**
   * The system table and temporary type names contain a space, so they cannot be split on
   * whitespace as one token.
   */
  public final static String TYPE_SYSTEM_TABLE = "SYSTEM TABLE";
  public final static String TYPE_GLOBAL_TEMP = "GLOBAL TEMPORARY";
  public final static String TYPE_LOCAL_TEMP = "LOCAL TEMPORARY";
  public final static String TYPE_ALIAS = "ALIAS";
  public final static String TYPE_SYNONYM = "SYNONYM";
  public final static String TSSQL_VIEW = "TSSQL VIEW";
  
  public final static String DEFINER = "DEFINER";
  public final static String INVOKER = "INVOKER";

  // Common Connection Options
  public static final String BASE_DRIVER_CON_OPTS = "CONOPTS=(DRIVER={BASE};)";  
  /**
   * The driver name is taken from ServiceType.SASHDAT, so this clause's text follows that value
   * inside the same CONOPTS=(DRIVER={...};) shape as the BASE line.
   */
  public static final String SASHDAT_DRIVER_CON_OPTS = "CONOPTS=(DRIVER={" + ServiceType.SASHDAT + "};)";
  /**
   * Unlike the BASE and SASHDAT clauses, this one carries an extra IDCASE option and has no
   * semicolon before the closing parenthesis.
   */
  public static final String MDS_DRIVER_CON_OPTS = "CONOPTS=(IDCASE={SENSITIVE};DRIVER={MDS})";
  
  //Catalog Options
  public static final String DRIVER = "DRIVER";
  
  //Config (Table) Options
  public static final String CONFIG_SASTABLE_OPTIONS = "__SASTABLEOPTIONS__";
  
  //Federation Server Strings
  public static final String FEDSERVER_DATASERVICE = "__SERVER__";
  public static final String FEDSERVER_SHAREDLOGIN_KEY = "SHAREDLOGINKEY";
  public static final String FEDSERVER_PACKAGE = "PACKAGE";
  public static final String FEDSERVER_PACKAGE_NAME_DM = "DM";
  /**
   * The text equals FEDSERVER_PACKAGE, FEDSERVER_PACKAGE_NAME and FEDSERVER_PACKAGE_NAME_DM joined
   * by hand. It is a literal, so editing those parts does not update it.
   */
  public static final String FEDSERVER_DM_PACKAGE = "PACKAGE(NAME DM)";
  public static final String FEDSERVER_PACKAGE_NAME = "NAME";
  public static final String FEDSERVER_ENCRYPT_KEY = "ENCRYPT_KEY";
  public static final String FEDSERVER_PLSRCMGTSECURITY = "PLSRCMGTSECURITY";
  /**
   * The name says timeout but the value is "PURGE_CACHE"; code compares by value.
   */
  public static final String FEDSERVER_CACHE_TIMEOUT = "PURGE_CACHE";
  public static final String FEDSERVER_FILE_DSN_PATH = "FILEDSNPATH";
  public static final String FEDSERVER_FILE_DSN_ROOT = "FILEDSN_ROOT";
  /**
   * This holds the same "TRACEFILEPATH" text as TRACE_FILE_PATH in the server attribute group.
   */
  public static final String FEDSERVER_TRACE_FILE_PATH = "TRACEFILEPATH";
  public static final String FEDSERVER_SHUTDOWN_TIMEOUT = "SHUTDOWN_TIMEOUT";
  public static final String FEDSERVER_TRACE_FILE_ROOT = "TRACEFILE_ROOT";
  public static final String FEDSERVER_CACHE_OPTION = "CACHE";
  public static final String FEDSERVER_CACHE_OPTION_NAME = "NAME";
  public static final String FEDSERVER_CACHE_OPTION_TIMEOUT = "TIMEOUT";
  public static final String FEDSERVER_CONNECTION_POOLING = "CONNECTION_POOLING";
  public static final String FEDSERVER_CONNECTION_POOL_TIMEOUT = "CONNECTION_POOL_TIMEOUT";
  public static final String FEDSERVER_CONNECTION_POOL_MAXSIZE = "CONNECTION_POOL_MAXSIZE";

  // Attribute Names/settings are Case Sensitive in the BNF

  // Server Attributes
  public static final String TRACE_FILE_PATH = "TRACEFILEPATH";
  public static final String SQL_STMT_MEM_LIMIT = "SQL_STMT_MEM_LIMIT";
  public static final String SQL_MAX_COL_SIZE = "SQL_MAX_COL_SIZE";
  public static final String SQL_XCODE_WARN = "SQL_XCODE_WARN";
  public static final String XCODE_WARN = "XCODE_WARN";
  
  // Attributes without a default
  public static final String DEFAULT_ATTR = "DEFAULT_ATTR";

  /**
   * A private constructor with no other constructors means the class cannot be instantiated.
   */
  private Keywords(){}
}
