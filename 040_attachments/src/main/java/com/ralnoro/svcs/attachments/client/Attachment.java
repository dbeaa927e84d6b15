package com.ralnoro.svcs.attachments.client;

import com.ralnoro.svcs.dav.client.ContentDTO;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * Serializable bean for one attachment plus the ContentDTO that carries its file. Only the name
 * and url setters validate their input; every other setter accepts null.
 */
public class Attachment implements Serializable{

  private static final long serialVersionUID = 1L;
  /**
   * Holds -1 until setId is called, so getId returns -1 for an attachment that was never given an
   * id.
   */
  private long            id              = -1;
  private String          uuid;
  private String          name;
  private String          description;
  private String          type;
  private String          docType;
  private String          objectId;
  private long            objectType;
  private String          url;
  private ContentDTO      content;
  private String          creator;
  private Date            createdOn;
  
  
  /**
   * Constructs a new attachment with empty content.
   * Use the fully-qualified constructor for all internal use.
   * @see Attachment#Attachment(String, String, long, String)
   */
  @Deprecated
  public Attachment() {
    // Name and url stay unset here, so getName and getUrl return null, while the other
    // constructors throw on a blank name or url.
    this.content = new ContentDTO();
  }

  
  /**
   * Constructs a new attachment bean given the mandatory properties
   * @param name - name of the attachment.
   * @param objectId - the primary object this attachment is associated with
   * @param objectType - the type of the associated object
   * @param url - the DAV server url where the file is to be located.    
   */
  @Deprecated
  public Attachment(String name, long objectId, long objectType, String url) {
    this(name, String.valueOf(objectId), objectType, url);
  }

  /**
   * Constructs a new attachment bean given the mandatory properties
   * @param name - name of the attachment.
   * @param objectId - the primary object this attachment is associated with
   * @param objectType - the type of the associated object
   * @param url - the DAV server url where the file is to be located.    
   */
  public Attachment(String name, String objectId, long objectType, String url) {
    this.setName(name);
    this.setObjectId(objectId);
    this.setObjectType(objectType);
    // Content must exist before setUrl runs, because setUrl writes the path and file name into it;
    // reversing these lines would throw NullPointerException.
    this.content = new ContentDTO();
    this.setUrl(url);
  }
  
  
  /**
   * Get the content instance that is associated with this attachment
   * @return returns the content dto
   */
  public ContentDTO getContentItem() {
    return content;
  }

  
  /**
   * Set the content instance that is associated with this attachment
   * @param item the content dto
   */
  public void setContentItem(ContentDTO item) {
     content = item;
  }

  
  /**
   * Set the contents of this attachment
   * @param o - the contents
   * @throws IllegalArgumentException if the parameter is not one of the expected types.
   */
  public void setContents(final Object o) {
    // Order matters: byte[] and String are also Serializable, so they must be tested before the
    // Serializable branch. Null fails every instanceof and reaches the exception.
    if (o instanceof byte[]) {
      content.setContents((byte[]) o);
    } else if (o instanceof InputStream) {
      content.setContentsAsInputStream((InputStream) o);
    } else if (o instanceof String) {
      content.setContentsAsString((String) o);
    } else if (o instanceof Serializable) {
      content.setContentsAsSerializable((Serializable)o);
    } else {
      throw new IllegalArgumentException("setContents was called with an invalid type; use  "
              + "byte[], InputStream, String, or Serializable; was " + o + ".");
    }
  }
  
  
  /**
   * Set the content type (MIME Type)
   * @param type 
   */
  public void setContentsType(final String type) {
    content.setType(type);
  }
  
  
  /**
   * Gets the description
   * @return the description
   */
  public String getDescription() {
    return description;
  }


  /**
   * sets the description. Not required.
   * @param description
   */
  public void setDescription(final String description) {
    this.description = description;
  }


  /**
   * @return the docType
   */
  public String getDocType() {
    return docType;
  }


  /**
   * Sets the type of document, on this attachment and on its content.
   * @param docType
   */
  public void setDocType(final String docType) {
    this.docType = docType;
    // The doc type is stored both here and in the content, and this setter keeps the two in step.
    content.setDocType(docType);
  }


  /**
   * @deprecated 
   *      Use {@link #getUuid()} instead.
   * @return the unique ID
   */
  @Deprecated
  public long getId() {
    return id;
  }
  
  /**
   * Sets the id
   * @param id the id  
   */
  public void setId(final long id) {
    this.id = id;
  }


  /**
   * @return the uuid
   */
  public String getUuid() {
    return uuid;
  }


  /**
   * @param uuid the uuid to set
   */
  public void setUuid(final String uuid) {
    this.uuid = uuid;
  }


  /**
   * Gets the display name of the attachment
   * @return the name
   */
  public String getName() {
    return name;
  }


  /**
   * Set the name of this attachment
   * @param name the name to set
   */
  public final void setName(final String name) {
    // Null, the empty string and a name made only of whitespace are rejected; a valid name is
    // stored trimmed.
    if (null != name && !"".equals(name.trim())) {
      this.name = name.trim();
    } else {
      throw new IllegalArgumentException("Attachment name must not be non-blank");
    }
  }


  /**
   * @return the objectId
   */
  public String getObjectId() {
    return objectId;
  }

  
  /**
   * Sets the object id
   * @param objectId the objectId to set
   * @deprecated Use {@link #setObjectId(String)} instead.
   */
  @Deprecated
  public final void setObjectId(final long objectId) {
    this.objectId = String.valueOf(objectId);
  }

  /**
   * Sets the object id
   * @param objectId the objectId to set
   */
  public final void setObjectId(final String objectId) {
    this.objectId = objectId;
  }


  /**
   * @return the objectType
   */
  public long getObjectType() {
    return objectType;
  }


  /**
   * @param objectType the objectType to set
   */
  public final void setObjectType(final long objectType) {
    this.objectType = objectType;
  }


  /**
   * Returns the MIME type of the attachment
   * @return the type
   */
  public String getType() {
    return type;
  }


  /**
   * Set the MIME type of this attachment.
   * @param type the type to set
   */
  public void setType(final String type) {
    this.type = type;
  }


  /**
   * Get the url of this attachment
   * @return the url
   */
  public String getUrl() {
    return url;
  }


  /**
   * Set the url of this attachment
   * @param url the url to set
   */
  public final void setUrl(final String url) {
    // As in setName, a url made only of whitespace is rejected here.
    if (null == url || "".equals(url.trim())) {
      throw new IllegalArgumentException("Attachment requires a non-blank attachment url");
    } else {
      this.url = url.trim();
    }
    // The split uses the trimmed field, not the untrimmed argument. For "/dav/a/b.txt" the path is
    // "/dav/a" and the file is "b.txt". A url without '/' sets only the file name and leaves any
    // earlier content path in place. A trailing '/' gives an empty file name.
    int idx = this.url.lastIndexOf('/');
    String file = null;
    
    if (idx < 0) {
      file = this.url;
    } else {
      String path = this.url.substring(0, idx);
      file = this.url.substring(idx + 1);
      content.setPath(path);
    }
    content.setFileName(file);
    
  }


  /**
   * Returns the name of the creator
   * @return the creator
   */
  public String getCreator() {
    return creator;
  }


  /**
   * Sets the creator of the asset
   * @param creator the creator to set
   */
  public void setCreator(final String creator) {
    this.creator = creator;
  }


  /**
   * Get the timestamp asset was created
   * @return the createdOn
   */
  public Date getCreatedOn() {
    return createdOn;
  }


  
  /**
   * @param createdOn the createdOn to set
   */
  public void setCreatedOn(final Date createdOn) {
    this.createdOn = createdOn;
  }


  /**
   * {@inheritDoc}
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
	  // 256 is only the builder's starting capacity; longer output grows it.
	  final int stringLength = 256;
  	StringBuilder sb = new StringBuilder(stringLength)
  	.append("Attachment: ")
  	.append(" id=").append(this.getId())
  	.append(", uuid=").append(this.getUuid())
  	.append(", name=").append(this.getName())
  	.append(", desc=").append(this.getDescription())
  	.append(", type=").append(this.getType())
  	.append(", docType=").append(this.getDocType())
  	.append(", objectId=").append(this.getObjectId())
  	.append(", objectType=").append(this.getObjectType())
  	.append(", url=").append(this.getUrl())
  	.append(", creator=").append(this.getCreator())
  	.append(", createdOn=").append(this.getCreatedOn());
  	
  	return sb.toString();
  
  }
  
}
