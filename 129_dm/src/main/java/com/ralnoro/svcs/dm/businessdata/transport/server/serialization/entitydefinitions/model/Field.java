package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import java.util.ArrayList;
import java.util.List;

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
 * A Field can hold nested Field children through its field list, so a definition forms a tree of
 * any depth, and code walking it must recurse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "description", "bdnPath", "field", "matchcode", "standardize", "version", "versionID" })
@XmlRootElement(name = "field")
public class Field {

	@XmlElement(required = true)
	protected String description;
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "bdn_path", required = true)
	protected String bdnPath;
	// Child fields reuse the element name field in the package namespace. matchcode and
	// standardize are optional and stay null when absent.
	protected List<Field> field;
	protected Matchcode matchcode;
	protected Standardize standardize;
	// id is the only optional attribute here; when it is null it is omitted on marshal.
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String id;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String name;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String dataType;
	// Primitive int: a missing maxLength attribute unmarshals as 0, and 0 is still written on
	// marshal, since an int cannot be null.
	@XmlAttribute(required = true)
	protected int maxLength;
	// required and readOnly stay strings, so no boolean parsing happens here; the adapter only
	// collapses whitespace.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String required;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String readOnly;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String clusterName;
	// version and versionID are elements in the bdn namespace, written last per propOrder even
	// though they are declared after the attributes.
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "version", required = true)
	protected String version;   
	@XmlElement(namespace = ObjectFactory.BDN_URL, name = "versionID",required = true)
	protected String versionID;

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
	 * Gets the value of the field property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the field property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getField().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Field }
	 * 
	 * 
	 */
	public List<Field> getField() {
		// Allocates on first access. Unmarshal fills the same field directly, because binding is
		// by field.
		if (field == null) {
			field = new ArrayList<Field>();
		}
		return this.field;
	}

	/**
	 * Gets the value of the matchcode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Matchcode }
	 *     
	 */
	public Matchcode getMatchcode() {
		return matchcode;
	}

	/**
	 * Sets the value of the matchcode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Matchcode }
	 *     
	 */
	public void setMatchcode(Matchcode value) {
		this.matchcode = value;
	}

	/**
	 * Gets the value of the standardize property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Standardize }
	 *     
	 */
	public Standardize getStandardize() {
		return standardize;
	}

	/**
	 * Sets the value of the standardize property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Standardize }
	 *     
	 */
	public void setStandardize(Standardize value) {
		this.standardize = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the dataType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * Sets the value of the dataType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDataType(String value) {
		this.dataType = value;
	}

	/**
	 * Gets the value of the maxLength property.
	 * 
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * Sets the value of the maxLength property.
	 * 
	 */
	public void setMaxLength(int value) {
		this.maxLength = value;
	}

	/**
	 * Gets the value of the required property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getRequired() {
		return required;
	}

	/**
	 * Sets the value of the required property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRequired(String value) {
		this.required = value;
	}

	/**
	 * Gets the value of the readOnly property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReadOnly() {
		return readOnly;
	}

	/**
	 * Sets the value of the readOnly property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReadOnly(String value) {
		this.readOnly = value;
	}

	/**
	 * Gets the value of the clusterName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getClusterName() {
		return clusterName;
	}

	/**
	 * Sets the value of the clusterName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setClusterName(String value) {
		this.clusterName = value;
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
