/*
 * Shared string constants for the content advice classes. Each advice builds a conditions map
 * using the key constants below, then sends a SimpleAlertableEvent named by one of the event
 * constants. That same map also becomes the event's HTTP parameters.
 */
package com.ralnoro.svcs.aop.eventing.content;

public final class ContentKeys {
    private ContentKeys() {}

    /**
     * Event names passed to the SimpleAlertableEvent constructor, one for each content operation
     * the advice classes intercept.
     */
    public static final String CONTENT_CREATED_EVENT = "SAS.Content.Created";
    public static final String CONTENT_RENAMED_EVENT = "SAS.Content.Renamed";
    public static final String CONTENT_CHANGED_EVENT = "SAS.Content.Changed";
    public static final String CONTENT_DELETED_EVENT = "SAS.Content.Deleted";
    public static final String CONTENT_MOVED_EVENT = "SAS.Content.Moved";

    /**
     * Keys of the alertable conditions map; which keys are filled depends on the argument or
     * return type each advice sees.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String OBJECT_TYPE_ID = "objectTypeId";
    public static final String OBJECT_TYPE_NAME = "objectTypeName";
    public static final String NAME = "name";
    public static final String PATH = "path";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_DATE = "createdDate";
    public static final String MODIFIED_BY = "modifiedBy";
    public static final String MODIFIED_DATE = "modifiedDate";
    public static final String NEWPATH = "newPath";
    public static final String NEWNAME = "newName";
    public static final String DESCRIPTION = "description";

}
