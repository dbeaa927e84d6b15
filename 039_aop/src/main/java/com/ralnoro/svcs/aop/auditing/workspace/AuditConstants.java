package com.ralnoro.svcs.aop.auditing.workspace;

/**
 * Constants only, never instantiated. These strings are written into audit records as object types
 * and entry names, so changing a value changes what every reader or filter of those records sees.
 * Service object types carry the "sas.svcs." prefix, while fileref and libref are bare words. The
 * dataset service row helpers use the record number and record action names. The view read uses
 * both anchor names, with the requested anchor listed first. The data service libref deassign uses
 * the generic "name" entry under the libref object type. Each value must stay unique within its
 * group, because entries are matched by name alone.
 */
public final class AuditConstants
{
    // Constants for auditable objects ---------------------------------------

    // object types
    //
    /** objectType value: DataConnectionService */
    public static final String OBJECTTYPE_DATACONNECTION_SERVICE = "sas.svcs.dataConnectionService";
    /** objectType value: DataService */
    public static final String OBJECTTYPE_DATA_SERVICE = "sas.svcs.dataService";
    /** objectType value: DatasetService */
    public static final String OBJECTTYPE_DATASET_SERVICE = "sas.svcs.datasetService";
    /** objectType value: BinaryStreamService */
    public static final String OBJECTTYPE_BINARY_STREAM_SERVICE = "sas.svcs.binaryStreamService";
    /** objectType value: TextStreamService */
    public static final String OBJECTTYPE_TEXT_STREAM_SERVICE = "sas.svcs.textStreamService";
    /** objectType value: FormatService */
    public static final String OBJECTTYPE_FORMAT_SERVICE = "sas.svcs.formatService";
    /** objectType value: FileService */
    public static final String OBJECTTYPE_FILE_SERVICE = "sas.svcs.fileService";
    /** objectType value: FilerefService */
    public static final String OBJECTTYPE_FILEREF_SERVICE = "sas.svcs.filerefService";
    /** objectType value: LanguageService */
    public static final String OBJECTTYPE_LANGUAGE_SERVICE = "sas.svcs.languageService";
    /** objectType value: UtilitiesService */
    public static final String OBJECTTYPE_UTILITIES_SERVICE = "sas.svcs.utilitiesService";
    /** objectType value: LibrefService */
    public static final String OBJECTTYPE_LIBREF_SERVICE = "sas.svcs.librefService";
    /** objectType value: WorkspaceService */
    public static final String OBJECTTYPE_WORKSPACE_SERVICE = "sas.svcs.workspaceService";
    /** objectType value: fileref */
    public static final String OBJECTTYPE_FILEREF = "fileref";
    /** objectType value: libref */
    public static final String OBJECTTYPE_LIBREF = "libref";

    // AuditEntry names used in audit.

    // AuditEntry properties used by the libref service.
    //
    /** AuditEntry name/property used by the libref service: librefMemberType */
    public static final String PROPERTYNAME_LIBREF_MEMBER_TYPE = "librefMemberType";

    /** AuditEntry name/property used by the libref service: librefMemberName */
    public static final String PROPERTYNAME_LIBREF_MEMBER_NAME = "librefMemberName";

    /** AuditEntry name/property used by the libref service: librefNewMemberName */
    public static final String PROPERTYNAME_LIBREF_NEW_MEMBER_NAME = "librefNewMemberName";

    /** AuditEntry name/property used by the libref service: librefOldMemberName */
    public static final String PROPERTYNAME_LIBREF_OLD_MEMBER_NAME = "librefOldMemberName";

    /** AuditEntry name/property used by the workspace service: engine */
    public static final String PROPERTYNAME_ENGINE = "engine";

    /** AuditEntry name/property: engineOptions */
    public static final String PROPERTYNAME_ENGINE_OPTIONS = "engineOptions";

    // Used by dataService
    // AuditEntry name/property used in dataService: logicalServerName
    /** AuditEntry name/property used in dataService: logicalServerName */
    public static final String PROPERTYNAME_LOGICAL_SERVER_NAME = "logicalServerName";

    // Used by dataConnectionService
    // AuditEntry name/property used in dataConnectionService: maxLength
    /** AuditEntry name/property used in dataConnectionService: maxLength */
    public static final String PROPERTYNAME_MAX_LENGTH = "maxLength";

    // Used by datasetService
    // AuditEntry name/property used in datasetService: numberOfResults
    /** AuditEntry name/property used in datasetService: numberOfResults */
    public static final String PROPERTYNAME_NUM_RESULTS = "numberOfResults";
    // AuditEntry name/property used in datasetService: recordNumer
    /** AuditEntry name/property used in datasetService: recordNumer */
    public static final String PROPERTYNAME_RECORD_NUMBER = "recordNumber";
    // AuditEntry name/property used in datasetService: recordActionType
    /** AuditEntry name/property used in datasetService: recordActionType */
    public static final String PROPERTYNAME_RECORD_ACTION = "recordActionType";
    // AuditEntry name/property used in datasetService:
    // streamOpenMode
    /** AuditEntry name/property used in datasetService: streamOpenMode */
    public static final String PROPERTYNAME_STREAM_OPEN_MODE = "streamOpenMode";
    // AuditEntry name/property used in dataService: name
    /** AuditEntry name/property used in dataService: name */
    public static final String PROPERTYNAME_NAME = "name";
    // AuditEntry name/property used in dataService: value
    /** AuditEntry name/property used in dataService: value */
    public static final String PROPERTYNAME_VALUE = "value";
    // AuditEntry name/property used in dataService: oldValue
    public static final String PROPERTYNAME_OLD_VALUE = "oldValue";
    // AuditEntry name/property used in dataService: newValue
    public static final String PROPERTYNAME_NEW_VALUE = "newValue";
    // AuditEntry name/property used in dataService: path
    public static final String PROPERTYNAME_PATH = "path";
    /** AuditEntry name/property used in workspaceService: workspaceName */
    public static final String PROPERTYNAME_WORKSPACE_NAME = "workspaceName";
    /** AuditEntry name/property used in utilitiesService: hostServerTime */
    public static final String PROPERTYNAME_UTILITIES_HOST_SERVER_TIME = "hostServerTime";
    /** AuditEntry name/property used in datasetService: Star anchor */
    public static final String PROPERTYNAME_DATASET_ANCHOR = "datasetViewAnchor";
    /** AuditEntry name/property used in datasetService: Requested Star anchor */
    public static final String PROPERTYNAME_DATASET_REQUESTED_ANCHOR = "datasetViewRequestedAnchor";

    // Private default constructor to prevent instantiation
    private AuditConstants()
    {
    }
}
