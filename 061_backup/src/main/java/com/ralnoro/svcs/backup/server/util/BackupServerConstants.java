/*
 * Holds string names used across the backup server. The final group holds command parameter names
 * and fixed file and directory names. The later non-final group holds configuration property keys,
 * such as the drop zone and shared vault keys that ServiceSessionHandler passes to
 * InitialConfigContext.getProperty. Because the second group is not final, those fields are not
 * compile-time constants: code reads their current value at run time, and any code may reassign
 * them.
 */
package com.ralnoro.svcs.backup.server.util;

public final class BackupServerConstants {
	
    public static final String SAS_SHAREDVAULT_LOC   = "sharedvaultbase";
	public static final String SAS_UTILITIES_DIR    = "utilitiesdir";
	public static final String SAS_ROOT    = "sasroot";
	public static final String SAS_HOME    = "sashome";
	public static final String SAS_CONFIG           = "configdir";
    /**
     * Has the same value as BACKUP_INI_FILE below, but is final.
     */
    public static final String SAS_BACKUPSERVER_CONFFILENAME = "BackupServer.ini";
    public static final String VAULT_LOC            = "vault";
    public static final String RESULT_LOC           = "result";
    public static final String LOG_LOC              = "log";
    public static final String BACKUP_WORKSPACE     = "backupworkspace";
    public static final String PLAT_INSTALL_DIR     = "platformtypeinstalldir";
    public static final String BACKUPSERVER_INSTALL_DIR = "BackupServer";
    public static final String BACKUPSERVER_CONF_PROPERTIES = "configuration.properties";
    /**
     * The parameter ServiceSessionHandler reads to name a session's staging directory under the
     * dropzone root; without it the session id is used.
     */
    public static final String BACKUP_ID_PARAM = "backupid";
    public static final String SOURCE_PARAM = "source";
    public static final String ARCHIVE_COMMAND = "archive";
    public static final String ARCHIVE_COMMAND_WAY = "way";
    public static final String ARCHIVE_COMMAND_WAY_DOWN = "down";
    public static final String POSTGRES_LIST_DATABASE = "pgdatabaselist";
    public static final String RECONFIGURE = "reconfigure";
    public static final String SCS_JNDI_NAME = "scsjndiname";
    public static final String SCS_JDBC_URL = "scsjdbcurl";
    public static final String SCS_JDBC_DRIVER = "scsjdbcdriver";
    public static final String TIER = "tier";
    public static final String OSTYPE = "ostype";
    
    /**
     * The fields from here down are public static but not final, so an assignment anywhere changes
     * the key that every later lookup uses.
     */
    public static String BACKUP_INI_FILE = "BackupServer.ini";
    public static String SAS_CONFIG_BASE = "sas.config.dir";
    public static String BACKUP_CONFIG_BASE = "backupserver.workspace.dir";
    public static String BACKUP_VAULT_BASE = "backupserver.vault.dir";
    public static String BACKUP_LOG_BASE = "backupserver.log.dir";
    public static String BACKUP_RESULT_BASE = "backupserver.result.dir";
    /**
     * Key read only when the command environment reports a shared vault base; the directory it
     * names then holds the history and configuration files.
     */
    public static String BACKUP_SHARED_VAULT = "backupserver.shared.vault.dir";
    public static String BACKUP_UTILITIES_DIR = "backupserver.utilities.dir";
    public static String BACKUP_SAS_HOME = "sas.home.dir";
    public static String BACKUP_SAS_ROOT = "sas.root.dir";
    public static String BACKUP_HOST_ALIAS = "backupserver.host.alias";
    public static String BACKUP_POSTGRES_LIST_DATABASE = "pg.backup.list.db.names"; 
    public static String BACKUP_CONFIG_SCS_JNDI_NAME = "scs.jndi.Name";
    public static String BACKUP_CONFIG_SCS_JDBC_URL = "scs.jdbc.Url";
    public static String BACKUP_CONFIG_SCS_JDBC_DRIVER = "scs.jdbc.driver";
    public static String BACKUP_TIER_NAME = "backupserver.tier.name";
    public static String BACKUP_OSTYPE = "os.localhost.type";
    /**
     * Key for the directory where session-start copies of the history and configuration files are
     * placed and later read back.
     */
    public static String BACKUP_DROP_ZONE = "backupserver.drop.zone";
    public static String BACKUP_DROP_ZONE_CONFIG_SUBDIR = "backupserver.drop.zone.config.subdir";
}
