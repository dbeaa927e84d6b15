package com.ralnoro.svcs.resource.platform.publish.client;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for BinaryFileEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryFileEntry", propOrder = { "binaryFileEntryRefs" })
public class BinaryFileEntry extends com.ralnoro.svcs.resource.platform.publish.client.Entry implements Serializable {

	// Field access binds these annotated fields directly, so the XML names come from the
	// annotations and not from the getter names. Changing serialVersionUID breaks reading entries
	// serialized earlier.
	private static final long serialVersionUID = 1L;
	// This is the only element property. A new element field must also be added to propOrder, or
	// JAXB rejects the class.
	@XmlElement(name = "BinaryFileEntry_refs")
	protected BinaryFileEntry.BinaryFileEntryRefs binaryFileEntryRefs;
	@XmlAttribute(name = "MIMEType")
	protected String mimeType;
	@XmlAttribute(name = "Name", required = true)
	protected String name;
	// JAXB writes a byte array as base64 text, so the whole body sits inside this attribute.
	@XmlAttribute(name = "Body", required = true)
	protected byte[] body;

	/**
	 * Gets the value of the binaryFileEntryRefs property.
	 * 
	 * @return possible object is {@link BinaryFileEntry.BinaryFileEntryRefs }
	 */
	public BinaryFileEntry.BinaryFileEntryRefs getBinaryFileEntryRefs() {
		return binaryFileEntryRefs;
	}

	/**
	 * Sets the value of the binaryFileEntryRefs property.
	 * 
	 * @param value
	 *            allowed object is {@link BinaryFileEntry.BinaryFileEntryRefs }
	 */
	public void setBinaryFileEntryRefs(BinaryFileEntry.BinaryFileEntryRefs value) {
		this.binaryFileEntryRefs = value;
	}

	/**
	 * Gets the value of the mimeType property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getMIMEType() {
		return mimeType;
	}

	/**
	 * Sets the value of the mimeType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setMIMEType(String value) {
		this.mimeType = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the body property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getBody() {
		// Returns the stored array itself, so changes the caller makes alter this entry.
		return body;
	}

	/**
	 * Sets the value of the body property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setBody(byte[] value) {
		this.body = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class BinaryFileEntryRefs implements Serializable {

		/**
		 * Has no fields, so it marshals as an empty element. A null binaryFileEntryRefs leaves the
		 * element out.
		 */
		private static final long serialVersionUID = 1L;

	}

}
