package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.workspace.client.xmlschema.Adapter1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;

/**
 * <p>Java class for SASFile complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SASFile", propOrder = {"fileName", "typeName", "typeCategory", "size", "modificationTime", "engine", "extension"})
public class SASFile implements Serializable
{

	// Changing this number makes instances serialized with the old value unreadable on
	// deserialization.
	private static final long serialVersionUID = 1L;

	// Fields are bound directly (FIELD access), and with no explicit names the element names come
	// from these field names. Renaming a field therefore changes the XML and must be mirrored in
	// propOrder, which also fixes the element order.
	protected String fileName;
	protected String typeName;
	protected TypeCategoriesType typeCategory;
	// The schema type only describes the XML. The setter accepts any BigInteger, including null,
	// zero or negative values.
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger size;
	// Written as a String in the XML and converted through Adapter1 in both directions, so the
	// text format is decided by the adapter, not here.
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Calendar modificationTime;
	protected String engine;
	protected String extension;

	/**
	 * Gets the value of the fileName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the value of the fileName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * Gets the value of the typeName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * Sets the value of the typeName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTypeName(String value) {
		this.typeName = value;
	}

	/**
	 * Gets the value of the typeCategory property.
	 * 
	 * @return possible object is {@link TypeCategoriesType }
	 * 
	 */
	public TypeCategoriesType getTypeCategory() {
		return typeCategory;
	}

	/**
	 * Sets the value of the typeCategory property.
	 * 
	 * @param value allowed object is {@link TypeCategoriesType }
	 * 
	 */
	public void setTypeCategory(TypeCategoriesType value) {
		this.typeCategory = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setSize(BigInteger value) {
		this.size = value;
	}

	/**
	 * Gets the value of the modificationTime property.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getModificationTime() {
		// Returns the held Calendar itself, not a copy, so changing it changes this object.
		return modificationTime;
	}

	/**
	 * Sets the value of the modificationTime property.
	 * 
	 * @param value allowed object is {@link Calendar }
	 * 
	 */
	public void setModificationTime(Calendar value) {
		this.modificationTime = value;
	}

	/**
	 * Gets the value of the engine property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEngine() {
		return engine;
	}

	/**
	 * Sets the value of the engine property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEngine(String value) {
		this.engine = value;
	}

	/**
	 * Gets the value of the extension property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExtension() {
		return extension;
	}

	/**
	 * Sets the value of the extension property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setExtension(String value) {
		this.extension = value;
	}

}
