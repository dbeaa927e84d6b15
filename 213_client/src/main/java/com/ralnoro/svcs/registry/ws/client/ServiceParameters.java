package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ServiceParameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceParameters"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Name" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Interface" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MajorVersion" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MinorVersion" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MicroVersion" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}VersionPrecision" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Keyword" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceParameters", propOrder = {"name", "_interface", "majorVersion", "minorVersion", "microVersion",
		"versionPrecision", "keywords" })
public class ServiceParameters implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// Every element is optional (minOccurs 0). A null field is left out of the request entirely.
	@XmlElement(name = "Name")
	protected String name;
	// interface is a Java keyword, hence the underscore. propOrder names this field, not the XML
	// element.
	@XmlElement(name = "Interface")
	protected String _interface;
	// Integer rather than int, so null means not sent. A 0 is sent as a real version part, unlike
	// RegisteredService, where an absent value and 0 look the same.
	@XmlElement(name = "MajorVersion")
	protected Integer majorVersion;
	@XmlElement(name = "MinorVersion")
	protected Integer minorVersion;
	@XmlElement(name = "MicroVersion")
	protected Integer microVersion;
	// Kept as a free string. This class puts no limit on its values.
	@XmlElement(name = "VersionPrecision")
	protected String versionPrecision;

	// Each entry becomes its own Keyword element. An empty or null list sends no keywords.
	@XmlElement(name = "Keyword")
	protected List<String> keywords;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the interface property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInterface() {
		return _interface;
	}

	/**
	 * Sets the value of the interface property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInterface(String value) {
		this._interface = value;
	}

	/**
	 * Gets the value of the majorVersion property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMajorVersion() {
		return majorVersion;
	}

	/**
	 * Sets the value of the majorVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMajorVersion(Integer value) {
		this.majorVersion = value;
	}

	/**
	 * Gets the value of the minorVersion property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMinorVersion() {
		return minorVersion;
	}

	/**
	 * Sets the value of the minorVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMinorVersion(Integer value) {
		this.minorVersion = value;
	}

	/**
	 * Gets the value of the microVersion property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMicroVersion() {
		return microVersion;
	}

	/**
	 * Sets the value of the microVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMicroVersion(Integer value) {
		this.microVersion = value;
	}

	/**
	 * Gets the value of the versionPrecision property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersionPrecision() {
		return versionPrecision;
	}

	/**
	 * Sets the value of the versionPrecision property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersionPrecision(String value) {
		this.versionPrecision = value;
	}

	/**
	 * Gets the value of the keywords property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getKeywords().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getKeywords() {
		// Never returns null. A null list, including one set through setKeywords(null), is
		// replaced by an empty list that the object keeps.
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		return this.keywords;
	}

	// Stores the caller's list itself, so later changes to it alter the request. Null is allowed
	// and becomes an empty list on the next getKeywords call.
	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

}
