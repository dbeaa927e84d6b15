/*
 * Models an attachment as metadata fields plus a ContentDTO that carries the content and its file
 * details. The constructors validate and store the name, the owning object's id and type, and the
 * url. setUrl and setDocType also copy derived values into the held ContentDTO, so that item must
 * exist before either runs. setContents routes a payload to the matching ContentDTO setter by its
 * runtime type, while toString lists the metadata but not the content.
 */
package com.ralnoro.svcs.attachments.client;

import com.ralnoro.svcs.dav.client.ContentDTO;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * This is a domain object representing an attachment to an arbitrary object.
 */
public class Attachment implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every constructor leaves this at -1; only setId changes it.
     */
    private long id = -1;

    private String uuid;

    private String name;

    private String description;

    private String type;

    private String docType;

    private String objectId;

    private long objectType;

    private String url; // source url
    
    private ContentDTO content;

    // information about the creator and creation date
    private String creator; // the user who created the attachment

    private Date createdOn;

    @Deprecated
    public Attachment() {
        // default (no-argument) constructor
        content = new ContentDTO();
    }

    @Deprecated
    public Attachment(final String name, final long objectId, final long objectType, final String url) {
        // The numeric id is stored as its decimal string, so 42 becomes "42".
        this(name, String.valueOf(objectId), objectType, url);
    }

    public Attachment(final String name, final String objectId, final long objectType, final String url) {
        setName(name);
        setObjectId(objectId);
        setObjectType(objectType);
        // The ContentDTO must be created before setUrl, which writes the path and file name into
        // it; calling setUrl first would fail with a NullPointerException.
        content = new ContentDTO();
        setUrl(url);
    }
    
    public ContentDTO getContentItem() {
    	return content;
    }
    
    /**
     * Replaces the held item; later calls to setUrl, setDocType, setContents and setContentsType
     * write into the new one, while values derived earlier stay on the old one.
     */
    public void setContentItem(ContentDTO item) {
    	content = item;
    }
    
	public void setContents(final Object o) {
		// The checks run in order, so String must be tested before Serializable, because String
		// and byte[] are both Serializable; a null argument matches none of them and ends in the
		// IllegalArgumentException.
		if (o instanceof byte[]) {
			content.setContents((byte[]) o);
		} else if (o instanceof InputStream) {
			content.setContentsAsInputStream((InputStream) o);
		} else if (o instanceof String) {
			content.setContentsAsString((String) o);
		} else if (o instanceof Serializable) {
			content.setContentsAsSerializable((Serializable) o);
		} else {
			throw new IllegalArgumentException("setContents was called with an invalid type; "
					+ "use  byte[], InputStream, String, or Serializable; was " + o + ".");
		}
	}
    
    public void setContentsType(final String type) {
    	content.setType(type);	    	
    }
    
    public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
		// Mirrored into the ContentDTO so the attachment and its content carry the same doc type.
		content.setDocType(docType);
	}

	@Deprecated
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
    
    public String getName() {
        return name;
    }

    /**
     * Final because the constructor calls it. Null and a blank name are rejected, and the stored
     * name is trimmed.
     */
    public final void setName(final String name) {
        // A name made only of spaces trims to empty and is rejected, just like null.
        if (null == name || "".equals(name.trim())) {
            throw new IllegalArgumentException("Attachment name must not be non-blank");
        }
        this.name = name.trim();
    }

    public String getObjectId() {
        return objectId;
    }

    @Deprecated
    public final void setObjectId(long objectId) {
        this.objectId = String.valueOf(objectId);
    }
    
    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getObjectType() {
        return objectType;
    }

    public final void setObjectType(final long objectType) {
        this.objectType = objectType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        if (null == url || "".equals(url.trim())) {
            throw new IllegalArgumentException("Attachment requires a non-blank attachment url");
        }
        
        this.url = url.trim();
        
        // Provide content item 'fileName'
        int lastSlashIndex = this.url.lastIndexOf('/');
        String file = this.url;
        // For " /docs/a/report.pdf " the trimmed url splits at its last slash into path "/docs/a"
        // and file name "report.pdf"; a url with no slash keeps the whole string as file name and
        // leaves the content path as it was, and a url ending in a slash gives an empty file name.
        if (lastSlashIndex >= 0) {
        	String path = this.url.substring(0, lastSlashIndex);
        	file = this.url.substring(lastSlashIndex + 1);
        	
        	// Provide content item 'path' 
        	content.setPath(path);
        }
        content.setFileName(file);
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(final Date createdOn) {
        this.createdOn = createdOn;
    }

    @Override
    public String toString() {
        // The 256 is only the builder's starting capacity and grows as needed; the content item is
        // left out of the text.
        StringBuilder sb = new StringBuilder(256).append("Attachment: ")
                .append(" id=").append(getId())
                .append(", uuid=").append(getUuid())
                .append(", name=").append(getName())
                .append(", desc=").append(getDescription())
                .append(", type=").append(getType())
                .append(", docType=").append(getDocType())
                .append(", objectId=").append(getObjectId())
                .append(", objectType=").append(getObjectType())
                .append(", url=").append(getUrl())
                .append(", creator=").append(getCreator())
                .append(", createdOn=").append(getCreatedOn());
        return sb.toString();
    }
}
