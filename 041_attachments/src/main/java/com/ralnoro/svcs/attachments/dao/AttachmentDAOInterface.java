package com.ralnoro.svcs.attachments.dao;

import com.ralnoro.svcs.attachments.client.Attachment;

import java.util.List;

/**
 * The DAO layer for Attachments.
 * <p>
 * The default name for the bean is {@value #BEAN_NAME}
 *
 */
public interface AttachmentDAOInterface
{
	/**
	 * The default bean name loaded into Spring
	 */
	String BEAN_NAME = "attachmentService";
	
	/**
	 * Create a new attachment
	 *
	 * @param attachment Must not be null
	 * @return long the id of the new attachment
	 */
    long create(Attachment attachment);

    /**
     * Create multiple attachments in a bulk fashion
     * @param attachments list of items to add.
     */
    void create(List<Attachment> attachments);

    /**
     * Determine if an attachment exists or not
     * 
     * @deprecated Use the UUID variant
     * @param attachmentId Value > 0
     * @return boolean if exists, true, else false
     */
    @Deprecated
    boolean exists(long attachmentId);
    
    /**
     * Determine if an attachment exists or not
     * @param attachmentUuid must not be null
     * @return boolean True if exists, false otherwise
     */
    boolean exists(String attachmentUuid);

    /**
     * Retrieve a single attachment based on the attachment ID
     * 
     * @deprecated Use the UUID variant
     * @param attachmentId Value > 0
     * @return Attachment
     */
    @Deprecated
    Attachment getById(long attachmentId);
    
    /**
     * Retrieve a single attachment based on the attachment UUID
     * @param attachmentUuid
     * @return Attachment
     */
    Attachment getById(String attachmentUuid);

    /**
     * Find the attachements for the given object type and object id
     * @param objectTypeId Value > 0, the type of the owning object
     * @param objectId Value > 0
     * @return List of Attachment container objects
     * @deprecated Use the String object id variant
     */
    @Deprecated
    List<Attachment> find(long objectTypeId, long objectId);
    
    /**
     * Find the attachments for the given object type and object id (UUID style)
     * @param objectTypeId Value > 0, the type of the owning object
     * @param objectId Value must not be null or zero length
     * @return List
     */
    List<Attachment> find(long objectTypeId, String objectId);

    /**
     * Delete the attachment based on its attachment ID, only.
     * 
     * @deprecated Use the UUID variant
     * @param attachmentId Value > 0
     * @return int number of affected rows, should be 1
     */
    @Deprecated
    int delete(long attachmentId);
    
    /**
     * Delete the attachment based on its attachment UUID, only.
     * 
     * @param attachmentUuid must not be null
     * @return int number of affected rows, should be 1
     */
    int delete(String attachmentUuid);

    /**
     * Delete all the attachments for the given object type and object id's
     * @param objectTypeId Value > 0
     * @param objectId Value > 0
     * @return int Number of affected rows, rtc=0 is valid as it is possible no rows were deleted
     * @deprecated Use the String object id variant
     */
    @Deprecated
    int delete(long objectTypeId, long objectId);

    /**
     * Delete all the attachments for the given object type and object id's
     * @param objectTypeId Value > 0
     * @param objectId Value must not be null or zero length
     * @return int Number of affected rows, rtc=0 is valid as it is possible no rows were deleted
     */
    int delete(long objectTypeId, String objectId);
}
