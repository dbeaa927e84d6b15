/*
 * Holds the media-type strings that the backup admin REST layer names, in three parallel groups:
 * types with a +json suffix, the same types with a +xml suffix, and the bare types with no suffix.
 * Constants pair up by stem across the groups, for example BACKUP_JSON, BACKUP_XML and
 * BACKUP_VALUE. Every field is public static final and set from a string literal, so each is a
 * compile-time constant that annotation attributes can use. The class has no methods or state.
 */
package com.ralnoro.svcs.admin.backup.rest;

/**
 * Class that holds backup mime type constants
 *
 */
public class BackupRestMIMEConstants { 

	/**
	 * JSON group; every entry except the collection type below sits under the admin.backup or
	 * admin.restore vendor prefix.
	 */
	public final static String BACKUP_REQEST_JSON = "application/vnd.sas.admin.backup.request+json";
	public final static String BACKUP_JSON = "application/vnd.sas.admin.backup+json";
	public final static String RESTORE_JSON = "application/vnd.sas.admin.restore+json";
	public final static String BACKUP_JOB_JSON = "application/vnd.sas.admin.backup.job+json";
	public final static String RESTORE_REQUEST_JSON = "application/vnd.sas.admin.restore.request+json";
	public final static String RESTORE_JOB_JSON = "application/vnd.sas.admin.restore.job+json";
	public final static String SCHEDULE_JSON = "application/vnd.sas.admin.backup.schedule+json";
	public final static String CONF_JSON = "application/vnd.sas.admin.backup.configuration+json";	
	public final static String SOURCE_CONF_JSON = "application/vnd.sas.admin.backup.configuration.source+json";	
	/**
	 * The configuration sub-types from here on share the backup.configuration prefix and add one
	 * segment each: configdirectories, metadataserver, contentserver, database, customdirectories
	 * and sastiers.
	 */
	public final static String LEVCONFIG_DIR_JSON = "application/vnd.sas.admin.backup.configuration.configdirectories+json";
	public final static String METADATASERVER_JSON = "application/vnd.sas.admin.backup.configuration.metadataserver+json";
	public final static String CONTENT_SERVER_JSON = "application/vnd.sas.admin.backup.configuration.contentserver+json";
	public final static String DATABASE_JSON = "application/vnd.sas.admin.backup.configuration.database+json";
	public final static String CUSTOMDIR_JSON = "application/vnd.sas.admin.backup.configuration.customdirectories+json";
	public final static String SASTIERS_JSON = "application/vnd.sas.admin.backup.configuration.sastiers+json";
	/**
	 * Generic collection type with no admin.backup segment, so any collection response shares it.
	 */
	public final static String COLLECTION_JSON = "application/vnd.sas.collection+json";

	/**
	 * XML group; it mirrors the JSON group entry for entry, and only the suffix differs.
	 */
	public final static String BACKUP_REQEST_XML = "application/vnd.sas.admin.backup.request+xml";
	public final static String BACKUP_XML = "application/vnd.sas.admin.backup+xml";
	public final static String RESTORE_XML = "application/vnd.sas.admin.restore+xml";
	public final static String BACKUP_JOB_XML = "application/vnd.sas.admin.backup.job+xml";
	public final static String RESTORE_REQUEST_XML = "application/vnd.sas.admin.restore.request+xml";
	public final static String RESTORE_JOB_XML = "application/vnd.sas.admin.restore.job+xml";
	public final static String SCHEDULE_XML = "application/vnd.sas.admin.backup.schedule+xml";
	public final static String CONF_XML = "application/vnd.sas.admin.backup.configuration+xml";	
	public final static String SOURCE_CONF_XML = "application/vnd.sas.admin.backup.configuration.source+xml";	
	public final static String LEVCONFIG_DIR_XML = "application/vnd.sas.admin.backup.configuration.configdirectories+xml";
	public final static String METADATASERVER_XML = "application/vnd.sas.admin.backup.configuration.metadataserver+xml";
	public final static String CONTENT_SERVER_XML = "application/vnd.sas.admin.backup.configuration.contentserver+xml";
	public final static String DATABASE_XML = "application/vnd.sas.admin.backup.configuration.database+xml";
	public final static String CUSTOMDIR_XML = "application/vnd.sas.admin.backup.configuration.customdirectories+xml";
	public final static String SASTIERS_XML = "application/vnd.sas.admin.backup.configuration.sastiers+xml";
	public final static String COLLECTION_XML = "application/vnd.sas.collection+xml";

	/**
	 * Bare types with no structured suffix. This group has no entry for the restore job type, so
	 * RESTORE_JOB_JSON and RESTORE_JOB_XML have no suffix-free partner here.
	 */
	public final static String BACKUP_REQEST_VALUE = "application/vnd.sas.admin.backup.request";
	public final static String SCHEDULE_VALUE = "application/vnd.sas.admin.backup.schedule";
	/**
	 * The bare collection type is named COLLECTION, without the _VALUE ending the other entries in
	 * this group use.
	 */
	public final static String COLLECTION = "application/vnd.sas.collection";
    /**
     * Plain JSON and XML types, kept beside the vendor types for use where a generic format is
     * accepted.
     */
    public final static String APPLICATION_JSON_VALUE = "application/json";
    public final static String APPLICATION_XML_VALUE = "application/xml";
    public final static String RESTORE_REQUEST_VALUE = "application/vnd.sas.admin.restore.request";
    public final static String BACKUP_JOB_VALUE = "application/vnd.sas.admin.backup.job";
    public final static String BACKUP_VALUE = "application/vnd.sas.admin.backup";
    public final static String RESTORE_VALUE = "application/vnd.sas.admin.restore";
    /**
     * The bare configuration types follow the same stems as their JSON and XML partners, so a
     * suffix appended to any of these gives the matching constant above.
     */
    public final static String CONF_VALUE = "application/vnd.sas.admin.backup.configuration";	
	public final static String SOURCE_CONF_VALUE = "application/vnd.sas.admin.backup.configuration.source";	
	public final static String LEVCONFIG_DIR_VALUE = "application/vnd.sas.admin.backup.configuration.configdirectories";
	public final static String METADATASERVER_VALUE = "application/vnd.sas.admin.backup.configuration.metadataserver";
	public final static String CONTENT_SERVER_VALUE = "application/vnd.sas.admin.backup.configuration.contentserver";
	public final static String DATABASE_VALUE = "application/vnd.sas.admin.backup.configuration.database";
	public final static String CUSTOMDIR_VALUE = "application/vnd.sas.admin.backup.configuration.customdirectories";
	public final static String SASTIERS_VALUE = "application/vnd.sas.admin.backup.configuration.sastiers";
    
   }
