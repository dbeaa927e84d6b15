/*
 * Holds one stored notification content item, the common base of templates and letterheads, as a
 * plain bean over IdentifiableBase. It keeps the text as bytes together with the encoding needed
 * to turn them back into characters. It also keeps a version label, a checkin comment, the creator
 * and modifier with their dates, the repository object type name, a numeric internal version and a
 * checkout status. Setters store values as given, with no checks and no copies of arrays or dates.
 */
package com.ralnoro.svcs.template.client;

import com.ralnoro.svcs.commons.IdentifiableBase;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;

import java.util.Date;
import java.util.Locale;

/**
 * Stored notification content (a template or a letterhead): a named, localized and versioned text
 * with its encoding and the users and times of its creation and last change; in the content
 * repository also its internal version (which an update must carry) and its checkout status.
 */
public class NotificationContent extends IdentifiableBase
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private Locale locale;
	/**
	 * The bytes mean text only together with encoding, so set both from the same conversion, or
	 * reading them back gives the wrong characters.
	 */
	private byte[] contentStream;
	private String encoding;
	private String contentType;
	/**
	 * A version label held as a string, separate from internalVersion below; nothing here keeps
	 * the two in step.
	 */
	private String version;
	private String checkinComment;
	private String createdBy;
	/**
	 * Date is mutable and stored by reference, so changing the passed Date afterwards also changes
	 * this item's creation date; the same holds for modifiedDate.
	 */
	private Date creationDate;
	private String modifiedBy;
	private Date modifiedDate;
	private String objectTypeName;
	/**
	 * A primitive long, so an item whose internal version was never set reads as 0 rather than
	 * null.
	 */
	private long internalVersion;
	/**
	 * Stays null until a checkout status is set.
	 */
	private CheckoutStatus checkoutStatus;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	/** @return the content, in the bytes of its encoding */
	public byte[] getContentStream()
	{
		return contentStream;
	}

	public void setContentStream(byte[] contentStream)
	{
		this.contentStream = contentStream;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getCheckinComment()
	{
		return checkinComment;
	}

	public void setCheckinComment(String checkinComment)
	{
		this.checkinComment = checkinComment;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public Date getCreationDate()
	{
		return creationDate;
	}

	public void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public String getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedDate()
	{
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}

	public String getObjectTypeName()
	{
		return objectTypeName;
	}

	public void setObjectTypeName(String objectTypeName)
	{
		this.objectTypeName = objectTypeName;
	}

	public long getInternalVersion()
	{
		return internalVersion;
	}

	public void setInternalVersion(long internalVersion)
	{
		this.internalVersion = internalVersion;
	}

	public CheckoutStatus getCheckoutStatus()
	{
		return checkoutStatus;
	}

	public void setCheckoutStatus(CheckoutStatus checkoutStatus)
	{
		this.checkoutStatus = checkoutStatus;
	}
}
