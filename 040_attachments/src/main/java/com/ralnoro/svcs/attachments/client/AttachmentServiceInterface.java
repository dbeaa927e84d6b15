package com.ralnoro.svcs.attachments.client;

import java.util.List;

/**
 * Service contract for attachments. Most operations come in a deprecated form keyed by a numeric
 * id and a current form keyed by a uuid or a String object id. create or createAttachment must
 * come before uploadAttachment for a new attachment.
 */
public interface AttachmentServiceInterface {
	
	  /** Bean name of the attachment service. */
	  String BEAN_NAME = "attachmentService";
	    
	  /**
	   * Creates a new Attachment. For new attachment, this should be the first call made. 
	   * The remaining file contents should be uploaded using {@link #uploadAttachment(Attachment)}
	   * @see Attachment#getContentItem()
	   * 
	   * @param attachment attachment to be created 
	   * @return returns the id of the record 
	   * 
	   */
	  long create(Attachment attachment);

	  
	  
	  /**
	   * Creates a new Attachment. For new attachment, this should be the first call made. 
	   * The remaining file contents should be uploaded using {@link #uploadAttachment(Attachment)}
	   * @see Attachment#getContentItem()
	   * 
	   * @param attachment attachment to be created 
	   * @return returns the uuid of the record 
	   * 
	   */
	  String createAttachment(Attachment attachment);

	  /**
	   * Uploads the contents of the given attachment.
	   * @param attachment the attachment whose contents are uploaded
	   */
	  void uploadAttachment(Attachment attachment);


	  /**
	   * Creates multiple attachments.
	   * @param items the list of attachments.
	   */
	 void create(List<Attachment> items);

	  
	  
	  /**
	   * Returns whether the attachment with the given id exists or not.
	   * @param id the id to look up.
	   * @return true if it exists, false otherwise;
	   * @deprecated Use {@link #exists(String)} instead.
	   */
	  @Deprecated
      boolean exists(long id);
	  
	  /**
	   * Returns whether the attachment with the given uuid exists or not.
	   * @param uuid the uuid to look up.
	   * @return true if it exists, false otherwise;
	   */
	  boolean exists(String uuid);

	  /**
	   * @param id the id of the attachment to get.
	   * @return the attachment
	   * @deprecated Use {@link #getById(String)} instead.
	   */
	  @Deprecated
	  Attachment getById(long id);
	  
	 /**
	  * @param uuid the uuid of the attachment to get.
	  * @return the attachment
	  */
	  Attachment getById(String uuid);

	  /**
	   * @param id the id of the attachment to get.
	   * @return the attachment
	   * @deprecated Use {@link #getByIdForceRefresh(String)} instead.
	   */
	  @Deprecated
	  Attachment getByIdForceRefresh(long id);
	  
	 /**
	  * @param uuid the uuid of the attachment to get.
	  * @return the attachment
	  */
	  Attachment getByIdForceRefresh(String uuid);


	  /**
	   * Retrieves all attachments for the object Id and object type.
	   * @param objectType the object type
	   * @param objectId the object id
	   * @return a list of all matching attachments.
	   * @deprecated use {@link #find(long, String)}
	   */
	  @Deprecated
      List<Attachment> find(long objectType, long objectId);

	  /**
	   * Retrieves all attachments for the object Id and object type.
	   * @param objectType the object type
	   * @param objectId the object id
	   * @return a list of all matching attachments.
	   */
	  List<Attachment> find(long objectType, String objectId);

	  /**
	   * Deletes by numeric id. Deprecated; use delete(String) with the uuid instead.
	   */
	  @Deprecated
      void delete(long id);
	  
	  /**
	   * Attempts to delete the attachment.
	   * @param uuid the uuid of the attachment to delete.
	   */
	  void delete(String uuid);

	  /**
	   * Deletes every attachment of the given object type and object. Deprecated; use delete(long,
	   * String) instead.
	   */
	  @Deprecated
      void delete(long objectType, long objectOrViId);
	  
	  /**
	   * @param objectType objectType of the attachment
	   * @param objectId objectId of the attachment
	   */
	  void delete(long objectType, String objectId);

	  /**
	   * @param objectId objectId of the attachment
	   * @param idList list of ids associated with the objectId whose attachments need to be deleted
	   */
	  void delete(long objectId, List<Object> idList);

}
