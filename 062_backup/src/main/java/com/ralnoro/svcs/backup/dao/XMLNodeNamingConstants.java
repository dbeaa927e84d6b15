/*
 * Holds fixed string names grouped by topic: configuration and operation roots, source and path
 * entries, hosts and tiers, operation details such as dates, status and size, and schedules. Each
 * is a compile-time constant, so its value is inlined into the classes that use it, and changing a
 * value needs those classes recompiled.
 */
package com.ralnoro.svcs.backup.dao;

/**
 * Final, so it cannot be extended; it has no instance state, only static constants.
 */
public final class XMLNodeNamingConstants {
    /**
     * Singular and plural names come in pairs, such as BackupConfiguration and
     * BackupConfigurations, and differ by a single trailing letter.
     */
    public static final String BACKUP_CONFIGURATION = "BackupConfiguration";

    public static final String BACKUP_CONFIGURATIONS = "BackupConfigurations";

    public static final String BACKUP = "Backup";

    public static final String RECOVERY = "Recovery";

    public static final String BACKUPS = "Backups";

    public static final String SOURCE = "Source";

    public static final String SOURCE_ENTRIES = "SourceEntries";

    public static final String SOURCE_INSTANCES = "SourceInstances";

    public static final String SOURCE_ENTRY = "SourceEntry";

    public static final String SOURCE_INSTANCE = "SourceInstance";

    public static final String SOURCES = "Sources";

    public static final String INCLUDED_PATHS = "IncludedPaths";

    public static final String INCLUDED_PATH = "IncludedPath";

    public static final String PATH_VALUE = "PathValue";

    public static final String HOSTS = "Hosts";

    public static final String HOST = "Host";

    public static final String TYPE = "Type";

    /**
     * The value is just Tier, without the word Name.
     */
    public static final String TIER_NAME = "Tier";

    public static final String RUNBY = "RunBy";

    public static final String SCHEDULED = "Scheduled";

    public static final String RESTORED = "Restored";

    public static final String START_DATE_TIME = "StartDateTime";

    public static final String END_DATE_TIME = "EndDateTime";

    public static final String COMMENT = "Comment";

    public static final String PAUSE_COMMENT = "PauseComment";

    public static final String SIZE = "Size";

    public static final String NAME = "Name";

    public static final String SLUG = "Slug";

    public static final String INSTANCE_NAME = "InstanceName";

    public static final String PORT = "Port";

    public static final String BKUP_HOLDING_HOST = "BkupHoldingHost";

    public static final String STATUS = "Status";

    public static final String VAULT_LOCATION = "VaultLocation";

    public static final String HOST_NAME = "HostName";

    public static final String LOG_FILE_PATH = "LogFilePath";

    public static final String SOURCE_BACKUP_NAME = "SourceBackupName";

    /**
     * The value is ServerSideReturnCode, not the constant's name, and that value is what code
     * using this constant gets.
     */
    public static final String SERVER_SIDE_ERROR_CODE = "ServerSideReturnCode";

    public static final String BACKUP_LOCATION = "BackupLocation";

    public static final String DAYS_TO_RETAIN_BACKUPS = "DaysToRetainBackups";

    public static final String RUN_SCHEDULED_BACKUPS = "RunScheduledBackups";

    public static final String SASHOME = "SASHome";

    /**
     * The value is ConfigDir; the ATTR_ prefix appears only in the constant's name.
     */
    public static final String ATTR_CONFIGDIR = "ConfigDir";

    public static final String ISMIDTIER = "IsMidTier";

    public static final String OSTYPE = "OsType";

    public static final String APPLICATION_CONTEXT = "ApplicationContext";

    public static final String CONTEXT_NAME = "ContextName";

    public static final String CONTEXT_REL_PATH = "ContextRelPath";

    public static final String CONFIG_ID = "ConfigId";

    /**
     * The values of this constant, BACKUP_OFFLINE and BACKUP_VERIFIED_DATE drop the BACKUP_
     * prefix: Expired, Offline and VerifiedDate.
     */
    public static final String BACKUP_EXPIRED = "Expired";

    public static final String BACKUP_OFFLINE = "Offline";

    public static final String BACKUP_VERIFIED_DATE = "VerifiedDate";

    public static final String BACKUP_NAME = "BackupName";
    
    public static final String SCHEDULE = "Schedule";

    public static final String SCHEDULES = "Schedules";

}
