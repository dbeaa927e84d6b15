/*
 * Holds two parallel sets of compile-time constants: numeric object type ids as longs, and the
 * string name of each type. The sets are linked only by field naming, where TYPE_X pairs with
 * TYPE_X_NAME, and no method maps one to the other. Any lookup by id or by name therefore lives in
 * callers that read these fields. Each of the 66 ids has exactly one matching name constant, and
 * no two ids or names share a value. All fields are static final with literal initializers, so
 * javac inlines them into callers, and changing a value means recompiling every class that reads
 * it.
 */
package com.ralnoro.svcs.content.client.util;

/**
 * Defines object type ids and type names.
 * 
 */
@SuppressWarnings("javadoc")
public class ObjectTypeConstants 
{
    /**
     * Private so the class cannot be instantiated; every member is static, so an instance would
     * carry nothing.
     */
    private ObjectTypeConstants() 
    {
        /* Hide the constructor */
    }

    /**
     * The only negative id; every other id here is positive, so -1 cannot collide with them. Its
     * string pair is "Unknown".
     */
    public static final long TYPE_UNKNOWN                   =  -1;
    
    /**
     * Ids are not contiguous: 28 to 30, then 52, then 75 upward, with 80, 83 and 84 left unused.
     * Nothing in this class checks uniqueness, so a new id has to be compared by hand against
     * every existing value.
     */
    public static final long TYPE_FOLDER                    =  28;
    public static final long TYPE_ROOT_FOLDER               =  29;
    public static final long TYPE_VIRTUAL_FOLDER            =  30;
    
    /**
     * Separate from TYPE_REPORT_STOREDPROCESS (114); the two have different names, "StoredProcess"
     * and "Report.StoredProcess".
     */
    public static final long TYPE_STOREDPROCESS             =  52;
    
    /**
     * Ids whose names end in FOLDER sit at 28 to 30, 75 to 77, 79, 85, 104, 105 and 155. Grouping
     * them needs an explicit list of values, not a numeric range check.
     */
    public static final long TYPE_SYSTEM_FOLDER             =  75;
    public static final long TYPE_FAVORITES_FOLDER          =  76;
    public static final long TYPE_SEARCH_FOLDER             =  77;
    public static final long TYPE_FAVORITES_GROUP           =  78;
    public static final long TYPE_JCR_FOLDER                =  79;
    public static final long TYPE_ICON                      =  81;
    public static final long TYPE_DOCUMENT                  =  82;
    public static final long TYPE_USER_FOLDER               =  85;
    public static final long TYPE_HISTORY_FOLDER            = 104;
    public static final long TYPE_REPOSITORY_ROOT_FOLDER    = 105;
    
    /**
     * From here through TYPE_DEPLOYED_COMPONENT the ids run without gaps from 106 to 154. The name
     * constants further down are declared in a different order, so pair ids and names by field
     * name, never by position.
     */
    public static final long TYPE_REPORT_BI                 = 106;
    public static final long TYPE_REPORT_GALLERY            = 107;
    public static final long TYPE_REPORT_TEMPLATE           = 108;
    public static final long TYPE_SHAREDDIMENSION           = 109;
    public static final long TYPE_SERVER_GENERICBATCH       = 110;
    public static final long TYPE_JMSDESTINATION            = 111;
    public static final long TYPE_LOGICAL_GENERICBATCH      = 112;
    public static final long TYPE_MQM_JMS                   = 113;
    public static final long TYPE_REPORT_STOREDPROCESS      = 114;
    public static final long TYPE_JOB_EXECUTIONSERVICE      = 115;
    /**
     * Seven consecutive ids, 116 to 122, carry the RTDM prefix. Two of their names start with
     * "Server.", as in "Server.RTDMDesign" for 117.
     */
    public static final long TYPE_RTDMACTIVITY              = 116;
    public static final long TYPE_SERVER_RTDMDESIGN         = 117;
    public static final long TYPE_SERVER_RTDMENGINE         = 118;
    public static final long TYPE_RTDMEVENT                 = 119;
    public static final long TYPE_RTDMFLOW                  = 120;
    public static final long TYPE_RTDMRESOURCE              = 121;
    public static final long TYPE_RTDMVARIABLE              = 122;
    public static final long TYPE_TASK                      = 123;
    public static final long TYPE_TASK_EXECUTIONSERVICE     = 124;
    
    /**
     * Continues straight on from 124; the blank line is layout only and does not restart the
     * numbering.
     */
    public static final long TYPE_ACT                           = 125;
    public static final long TYPE_AUTHENTICATIONDOMAIN          = 126;
    public static final long TYPE_CALCULATEDMEASURE             = 127;
    public static final long TYPE_SUBSCRIBERGROUP_CONTENT       = 128;
    public static final long TYPE_CUBE                          = 129;
    public static final long TYPE_DATAEXPLORATION               = 130;
    public static final long TYPE_DATAEXPLORATIONBOOKMARK       = 131;
    public static final long TYPE_DIMENSION                     = 132;
    public static final long TYPE_SUBSCRIBERGROUP_EVENT         = 133;
    public static final long TYPE_HIERARCHY                     = 134;
    public static final long TYPE_INFORMATIONMAP                = 135;
    public static final long TYPE_INFORMATIONMAP_OLAP           = 136;
    public static final long TYPE_INFORMATIONMAP_RELATIONAL     = 137;
    public static final long TYPE_JOB_CUBEBUILD                 = 138;
    public static final long TYPE_LEVEL                         = 139;
    public static final long TYPE_MEASURE                       = 140;
    public static final long TYPE_NOTE                          = 141;
    public static final long TYPE_OLAPSCHEMA                    = 142;
    public static final long TYPE_PROMPT                        = 143;
    public static final long TYPE_PROMPTGROUP                   = 144;
    /**
     * TYPE_MQM (145) is separate from TYPE_MQM_MSMQ (146), TYPE_MQM_WEBSPHERE (147) and
     * TYPE_MQM_JMS (113). Their names share the prefix with a dot, for example "MQM.JMS".
     */
    public static final long TYPE_MQM                           = 145;
    public static final long TYPE_MQM_MSMQ                      = 146;
    public static final long TYPE_MQM_WEBSPHERE                 = 147;
    public static final long TYPE_ROLE                          = 148;
    public static final long TYPE_SUBSCRIBERGROUP               = 149;
    public static final long TYPE_TYPEDEFINITION                = 150;
    public static final long TYPE_USER                          = 151;
    public static final long TYPE_USERGROUP                     = 152;
    public static final long TYPE_SOFTWARE_COMPONENT            = 153;
    /**
     * Top of the gap-free 106 to 154 run; 155 and 156 follow directly, so the next free value
     * above every id is 157.
     */
    public static final long TYPE_DEPLOYED_COMPONENT            = 154;
    
    public static final long TYPE_WEBDAV_FOLDER                 = 155;
    public static final long TYPE_WEBDAV_FILE                   = 156;
    
    
    /**
     * Name strings start here. The set of names matches the ids one for one, and no two names are
     * equal, so a name-to-id table built from these fields has no clashes.
     */
    public static final String TYPE_UNKNOWN_NAME                    = "Unknown";
    
    public static final String TYPE_FOLDER_NAME                     = "Folder";
    public static final String TYPE_ROOT_FOLDER_NAME                = "RootFolder";
    public static final String TYPE_VIRTUAL_FOLDER_NAME             = "VirtualFolder";
    
    public static final String TYPE_STOREDPROCESS_NAME              = "StoredProcess";
    
    public static final String TYPE_SYSTEM_FOLDER_NAME              = "SystemFolder";
    public static final String TYPE_FAVORITES_FOLDER_NAME           = "FavoritesFolder";
    public static final String TYPE_SEARCH_FOLDER_NAME              = "SearchFolder";
    public static final String TYPE_FAVORITES_GROUP_NAME            = "FavoritesGroup";
    public static final String TYPE_JCR_FOLDER_NAME                 = "JcrFolder";
    public static final String TYPE_ICON_NAME                       = "Icon";
    /**
     * Does not mirror its field: TYPE_DOCUMENT (82) pairs with "ContentDocument", not "Document".
     */
    public static final String TYPE_DOCUMENT_NAME                   = "ContentDocument";
    public static final String TYPE_USER_FOLDER_NAME                = "UserFolder";
    public static final String TYPE_HISTORY_FOLDER_NAME             = "HistoryFolder";
    public static final String TYPE_REPOSITORY_ROOT_FOLDER_NAME     = "RepositoryRootFolder";
    
    /**
     * Several names contain a dot; the whole string, dot included, is one type name, so
     * "Report.BI" stands for id 106.
     */
    public static final String TYPE_REPORT_BI_NAME                  = "Report.BI";
    public static final String TYPE_REPORT_GALLERY_NAME             = "ReportGallery";
    public static final String TYPE_REPORT_TEMPLATE_NAME            = "ReportTemplate";
    public static final String TYPE_SERVER_GENERICBATCH_NAME        = "Server.GenericBatch";
    public static final String TYPE_JMSDESTINATION_NAME             = "JMSDestination";
    public static final String TYPE_LOGICAL_GENERICBATCH_NAME       = "Logical.GenericBatch";
    public static final String TYPE_MQM_JMS_NAME                    = "MQM.JMS";
    public static final String TYPE_REPORT_STOREDPROCESS_NAME       = "Report.StoredProcess";
    public static final String TYPE_JOB_EXECUTIONSERVICE_NAME       = "Job.ExecutionService";
    public static final String TYPE_RTDMACTIVITY_NAME               = "RTDMActivity";
    public static final String TYPE_SERVER_RTDMDESIGN_NAME          = "Server.RTDMDesign";
    public static final String TYPE_SERVER_RTDMENGINE_NAME          = "Server.RTDMEngine";
    public static final String TYPE_RTDMEVENT_NAME                  = "RTDMEvent";
    public static final String TYPE_RTDMFLOW_NAME                   = "RTDMFlow";
    public static final String TYPE_RTDMRESOURCE_NAME               = "RTDMResource";
    public static final String TYPE_RTDMVARIABLE_NAME               = "RTDMVariable";
    public static final String TYPE_TASK_NAME                       = "Task";
    public static final String TYPE_TASK_EXECUTIONSERVICE_NAME      = "Task.ExecutionService";
    /**
     * From here on the names follow neither the id order nor the id blocks:
     * "SubscriberGroup.Content" (128) comes before "DataExploration" (130), while "ACT" (125) is
     * declared much later.
     */
    public static final String TYPE_SUBSCRIBERGROUP_CONTENT_NAME    = "SubscriberGroup.Content";
    public static final String TYPE_DATAEXPLORATION_NAME            = "DataExploration";
    public static final String TYPE_DATAEXPLORATIONBOOKMARK_NAME    = "DataExplorationBookmark";
    public static final String TYPE_SUBSCRIBERGROUP_EVENT_NAME      = "SubscriberGroup.Event";
    public static final String TYPE_PROMPT_NAME                     = "Prompt";
    public static final String TYPE_PROMPTGROUP_NAME                = "PromptGroup";
    public static final String TYPE_MQM_NAME                        = "MQM";
    public static final String TYPE_MQM_MSMQ_NAME                   = "MQM.MSMQ";
    public static final String TYPE_MQM_WEBSPHERE_NAME              = "MQM.Websphere";
    /**
     * Three subscriber-group types exist, each with its own id: 149 "SubscriberGroup", 128
     * "SubscriberGroup.Content" and 133 "SubscriberGroup.Event".
     */
    public static final String TYPE_SUBSCRIBERGROUP_NAME            = "SubscriberGroup";               
    public static final String TYPE_TYPEDEFINITION_NAME             = "TypeDefinition";
    public static final String TYPE_NOTE_NAME                       = "Note";
    public static final String TYPE_INFORMATIONMAP_NAME             = "InformationMap";
    public static final String TYPE_INFORMATIONMAP_RELATIONAL_NAME  = "InformationMap.Relational";                        
    public static final String TYPE_INFORMATIONMAP_OLAP_NAME        = "InformationMap.OLAP";                        
    public static final String TYPE_USER_NAME                       = "User";
    public static final String TYPE_USERGROUP_NAME                  = "UserGroup";
    public static final String TYPE_ROLE_NAME                       = "Role";
    public static final String TYPE_ACT_NAME                        = "ACT";
    public static final String TYPE_AUTHENTICATIONDOMAIN_NAME       = "AuthenticationDomain";
    public static final String TYPE_CUBE_NAME                       = "Cube";
    public static final String TYPE_DIMENSION_NAME                  = "Dimension";
    public static final String TYPE_MEASURE_NAME                    = "Measure";
    public static final String TYPE_LEVEL_NAME                      = "Level";
    public static final String TYPE_CALCULATEDMEASURE_NAME          = "CalculatedMeasure";
    public static final String TYPE_HIERARCHY_NAME                  = "Hierarchy";
    public static final String TYPE_OLAPSCHEMA_NAME                 = "OLAPSchema";
    public static final String TYPE_JOB_CUBEBUILD_NAME              = "Job.CubeBuild";
    /**
     * Pairs with id 109, which sits in the 106 to 124 block even though its name is declared here,
     * next to "Cube" and "Dimension".
     */
    public static final String TYPE_SHAREDDIMENSION_NAME            = "SharedDimension";
    
    public static final String TYPE_WEBDAV_FOLDER_NAME              = "WebDAV.Folder";
    public static final String TYPE_WEBDAV_FILE_NAME                = "WebDAV.File";
    
    /**
     * Names for ids 153 and 154, declared after the WebDAV names even though their ids come before
     * them.
     */
    public static final String TYPE_SOFTWARE_COMPONENT_NAME         = "SoftwareComponent";
    public static final String TYPE_DEPLOYED_COMPONENT_NAME         = "DeployedComponent";
}
