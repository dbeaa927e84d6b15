/*
 * Collects the string constants shared by the backup client: file names and path fragments,
 * operation and history type names, property and context keys, and the separators used to pack
 * several values into one string. One map, filled once by the static initializer when the class
 * loads, translates return-code strings into OperationStatus values.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class BackupServiceConstants
{

    public static final String FILE_SEPERATOR = "/";

    /**
     * The Java literal holds two backslash characters; used as a regular expression, for example
     * with String.split, it matches a single backslash.
     */
    public static final String WINDOWS_FILE_SEPERATOR = "\\\\";

    public static final String UNIX_FILE_SEPERATOR = "/";

    public static final String DATA = "/Data";

    public static final String SASENVIRONMENT = "/SASEnvironment";

    public static final String METADATA_VALUT_REL_PATH = "SASMeta/MetadataServer";

    /**
     * SESSION ID / NODE TO Configuration data DATA SEPERATOR
     */
    public static final String PIPE = "|";

    public static final String COLON_SEPARATOR = ":";

    /**
     * This has the same two-comma value as CUSTOMDIRS_DIRS_SEPARATOR, so splitting on it keeps
     * single commas inside items: "a,b,,c" splits into "a,b" and "c".
     */
    public static final String LEVCONFIG_SOURCE_DIR_SEPRATOR = ",,";

    public static final String SAS_VERSION = "9.4";

    // local data formats
    public static final SimpleDateFormat iso8601format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    // BackupAgent op types
    public static final String OPERATION_BACKUP = "backup";
    public static final String OPERATION_RECOVER = "recover";
    public static final String OPERATION_PURGE = "purge";
    public static final String OPERATION_ARCHIVE = "archive";
    public static final String OPERATION_CONFIGURE = "configure";
    public static final String OPERATION_GETCONFIG = "getconfig";
    public static final String OPERATION_SETCONFIG = "setconfig";
    public static final String OPERATION_GETHISTORY = "gethistory";
    public static final String OPERATION_SETHISTORY = "sethistory";
    public static final String OPERATION_SESSION = "session";
    public static final String OPERATION_POSTRECOVER = "postrecover";
    public static final String OPERATION_UTIL = "util";

    // Backup history types
    public static final String TYPE_BACKUP = "Backup";
    /**
     * This pairs with TYPE_BACKUP, which BackupDetails sets as its type in its constructor.
     */
    public static final String TYPE_RECOVERY = "Recovery";

    // Deployment agent invocation options
    public static final String DEPLOYMENT_AGENT_OPTION_COPYFILE = "copyFile";
    public static final String DEPLOYMENT_AGENT_OPTION_COPYFOLDER = "copyFolder";
    public static final String DEPLOYMENT_AGENT_OPTION_DOEXEC_TIMED = "doExecTimed";
    public static final String DEPLOYMENT_AGENT_OPTION_DOEXEC_AS_USER_TIMED = "doExecAsUserTimed";
    public static final String DEPLOYMENT_AGENT_OPTION_PULLFILE = "pullFile";
    public static final String DEPLOYMENT_AGENT_OPTION_PULLFOLDERFILES = "pullFolder";
    public static final String DEPLOYMENT_AGENT_OPTION_DEFAULT_TIMEOUT = "86400";

    // items for use in the context for the Machine Node backup / recovery
    // operations
    public static final String PROP_HOST_NAME = "hostName";

    public static final String CONTEXT_PROPGATION_REQUIRED = "contextPropogationRequired";

    /**
     * A code string that was never put into the map makes get return null rather than a status;
     * the one map is shared by every caller, so an entry added or changed by one caller is seen by
     * all.
     */
    public static final Map<String, OperationStatus> resultMap = new HashMap<String, OperationStatus>();

    public static final String DEFAULT_BACKUP_CONFIG_FILE_PATH = "BackupConfiguration.xml";

    public static final String BACKUP_HISTORY_FILE_PATH = "BackupHistory.xml";

    public static final String BACKUP_SERVER_FILE_NAME = "BackupServer.xml";

    public static final String DOT_BAT = ".bat";

    public static final String DOT_SH = ".sh";

    // BackupServer.xml property names:
    public static final String BACKUPSERVER_STATUS_PROP_NAME = "status";

    public static final String BACKUPSERVER_LOGPATH_PROP_NAME = "log.file.path";

    public static final String BACKUPSERVER_SIZE_PROP_NAME = "size";

    public static final String BACKUPSERVER_VAULT_PROP_NAME = "vault.location";

    /**
     * This value and the next three begin and end with a dot, so joining a prefix, one of them and
     * a suffix gives a dotted property name without extra separators.
     */
    public static final String BACKUPSERVER_SOURCE_ENTRY_NAME = ".name.";

    public static final String BACKUPSERVER_SOURCE_ENTRY_STATUS = ".substatus.";

    public static final String BACKUPSERVER_SOURCE_ENTRY_SIZE = ".size.";

    public static final String BACKUPSERVER_SOURCE_ENTRY_INSTANCEDETAILS = ".instancedetails.";

    public static final String SERVERCONTEXT_TOKEN = "SERVERCONTEXT:";

    public static final String USEROPTION_TOKEN = "USEROPTION:";

    public static final String CUSTOMDIRS_HOST_SEPARATOR = "#";

    public static final String CUSTOMDIRS_DIRSLIST_SEPARATOR = ";";

    public static final String CUSTOMDIRS_DIRS_SEPARATOR = ",,";

    public static final String CUSTOMDIRS_DIRS_ID_SEPARATOR = "@";

    /**
     * CONFIGURED_HOST_SPERATOR, DB_NAMES_LIST_SPERATOR and COMMA are separate constants that all
     * hold a single comma, so changing one leaves the others as they are.
     */
    public static final String CONFIGURED_HOST_SPERATOR = ",";

    public static final String DB_NAMES_LIST_SPERATOR = ",";

    public static final String HOST_CONFIGDIR_SPERATOR = "|";

    /**
     * The literal is a backslash followed by a comma; as a regular expression it matches a plain
     * comma.
     */
    public static final String SEPRATOR = "\\,";

    public static final String COMMA = ",";

    public final static String TIER_NICK_NAME_PREFIX = "tier";

    public final static String SCS_DEFAULT_REPOSITORY = "defaultrepos";

    public final static String SCS_ROOT = "scsroot";

    public final static String SCS_PROTOCOL = "httpprotocol";

    public final static String SCS_HOST = "host";

    public final static String SCS_PORT = "port";

    public final static String SCS_USER = "user";

    public final static String SCS_PASSWORD = "pw";

    public final static String SCS_PG_USER = "pguser";

    public final static String SCS_PG_PW = "pgpw";

    public final static String SCS_PG_HOST = "pghost";

    public final static String SCS_PG_PORT = "pgport";

    public final static String SCS_IS_CLUSTERED = "isclustered";

    public final static String POSTGRES_DBNAME = "dbname";

    public final static String POSTGRES_BINPATH = "binpath";

    public final static String POSTGRES_DB_CONNECT_URL = "connecturl";

    public final static String POSTGRES_LIB_PATH = "libpath";

    /**
     * The SCS_* and POSTGRES_* keys share the values host, port, user and pw, so the two sets
     * cannot sit in one Properties object without overwriting each other.
     */
    public final static String POSTGRES_USER = "user";

    public final static String POSTGRES_PW = "pw";

    public final static String POSTGRES_PORT = "port";

    public final static String POSTGRES_HOST = "host";

    public final static String DEFAULT_CONFIGURATION_ID = "Default";

    public final static String LOGIN_USERNAME = "loginUsername";
    public final static String LOGIN_DOMAIN = "loginDomain";
    public final static String LOGIN_PASSWORD = "loginPassword";

    public static final String DOUBLE_QUOTE = "\"";

    public final static String INCLUDE_FILTER_PARAM = "includefilter";

    public final static String EXCLUDE_FILTER_PARAM = "excludefilter";

    /**
     * Trace: resultMap.get("4") gives SUCCESS and get("8") gives FAIL, while get("2") gives null
     * because "2" is not a key; the keys are strings, so an int code must first be converted, for
     * example with String.valueOf.
     */
    static
    {

        resultMap.put("-1", OperationStatus.FAIL);
        resultMap.put("0", OperationStatus.SUCCESS);
        resultMap.put("4", OperationStatus.SUCCESS);
        resultMap.put("8", OperationStatus.FAIL);
    }

}
