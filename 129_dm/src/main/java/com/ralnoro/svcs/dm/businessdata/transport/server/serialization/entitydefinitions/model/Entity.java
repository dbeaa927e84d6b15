package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder, not declaration order, decides element order. version and versionID are written last
 * although they are declared before conditions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "description", "note", "fields", "conditions", "bdnPath", "version", "versionID"})
@XmlRootElement(name = "entity")
public class Entity {

	// required marks the schema only; unmarshal leaves a missing value null. Elements without a
	// namespace take the package default, and only the three naming BDN_URL live in the bdn
	// namespace.
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String note;
	@XmlElement(required = true)
	protected Fields fields;
	// Declared here but written after bdn_path, as propOrder says.
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "version",required = true)
	protected String version;
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "versionID",required = true)
	protected String versionID;
	@XmlElement(required = true)
	protected Conditions conditions;
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "bdn_path", required = true)
	protected String bdnPath;
	// The adapter trims and collapses whitespace when reading, so " a   b " becomes "a b". On
	// write the value goes out as stored.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String type;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String locale;
	// NCName is a schema hint only; setTask accepts any string.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String task;

	/**
	 * Gets the value of the description property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the note property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Sets the value of the note property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setNote(String value) {
		this.note = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Fields }
	 *     
	 */
	public Fields getFields() {
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Fields }
	 *     
	 */
	public void setFields(Fields value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the conditions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Conditions }
	 *     
	 */
	public Conditions getConditions() {
		return conditions;
	}

	/**
	 * Sets the value of the conditions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Conditions }
	 *     
	 */
	public void setConditions(Conditions value) {
		this.conditions = value;
	}

	/**
	 * Gets the value of the bdnPath property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getBdnPath() {
		return bdnPath;
	}

	/**
	 * Sets the value of the bdnPath property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setBdnPath(String value) {
		this.bdnPath = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the locale property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the value of the locale property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLocale(String value) {
		this.locale = value;
	}

	/**
	 * Gets the value of the task property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTask() {
		return task;
	}

	/**
	 * Sets the value of the task property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTask(String value) {
		this.task = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionID() {
		return versionID;
	}

	public void setVersionID(String versionID) {
		this.versionID = versionID;
	}
	
	

}
