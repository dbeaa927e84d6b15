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
 * Java class for RegisteredService complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RegisteredService"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Name"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Interface"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Url"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Secured"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MajorVersion"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MinorVersion"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}MicroVersion"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Keyword" maxOccurs="unbounded"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Property" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisteredService", propOrder = { "name", "_interface", "url", "secured", "majorVersion", "minorVersion", "microVersion",
		"keywords", "properties" })
public class RegisteredService implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// Name, Interface and Url are required in the schema. Without validation, a missing element
	// just leaves the field null after unmarshalling.
	@XmlElement(name = "Name", required = true)
	protected String name;
	// interface is a Java keyword, hence the underscore. propOrder must use this field name, while
	// the XML element stays Interface.
	@XmlElement(name = "Interface", required = true)
	protected String _interface;
	@XmlElement(name = "Url", required = true)
	protected String url;
	// Primitive field: a missing Secured element unmarshals as false, which cannot be told apart
	// from a sent false. It is always written, since a primitive is never null.
	@XmlElement(name = "Secured")
	protected boolean secured;
	// A missing version element unmarshals as 0, the same as a sent 0. Version parts are always
	// written, even when never set.
	@XmlElement(name = "MajorVersion")
	protected int majorVersion;
	@XmlElement(name = "MinorVersion")
	protected int minorVersion;
	@XmlElement(name = "MicroVersion")
	protected int microVersion;
	// Each entry is written as its own Keyword element. An empty or null list writes none.
	@XmlElement(name = "Keyword")
	protected List<String> keywords;
	// Each entry is written as its own Property element, in list order.
	@XmlElement(name = "Property")
	protected List<Property> properties;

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
	 * Gets the value of the url property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the secured property.
	 * 
	 */
	public boolean isSecured() {
		return secured;
	}

	/**
	 * Sets the value of the secured property.
	 * 
	 */
	public void setSecured(boolean value) {
		this.secured = value;
	}

	/**
	 * Gets the value of the majorVersion property.
	 * 
	 */
	public int getMajorVersion() {
		return majorVersion;
	}

	/**
	 * Sets the value of the majorVersion property.
	 * 
	 */
	public void setMajorVersion(int value) {
		this.majorVersion = value;
	}

	/**
	 * Gets the value of the minorVersion property.
	 * 
	 */
	public int getMinorVersion() {
		return minorVersion;
	}

	/**
	 * Sets the value of the minorVersion property.
	 * 
	 */
	public void setMinorVersion(int value) {
		this.minorVersion = value;
	}

	/**
	 * Gets the value of the microVersion property.
	 * 
	 */
	public int getMicroVersion() {
		return microVersion;
	}

	/**
	 * Sets the value of the microVersion property.
	 * 
	 */
	public void setMicroVersion(int value) {
		this.microVersion = value;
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
		// replaced by an empty list that the object then keeps.
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		return this.keywords;
	}

	/**
	 * Gets the value of the properties property.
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
	 * getProperties().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Property }
	 * 
	 * 
	 */
	public List<Property> getProperties() {
		// Never returns null. A null list is replaced by an empty list that the object keeps, so
		// additions through the result persist.
		if (properties == null) {
			properties = new ArrayList<Property>();
		}
		return this.properties;
	}

	/**
	 * Sets the value of the keywords property.
	 * 
	 * @param keywords
	 *            allowed object is {@link String }
	 */
	public void setKeywords(List<String> keywords) {
		// Stores the caller's list itself, so later changes to it show up here. Null is allowed
		// and becomes an empty list on the next getKeywords call.
		this.keywords = keywords;
	}

	/**
	 * Sets the value of the properties property.
	 * 
	 * @param properties
	 *            allowed object is {@link Property }
	 */
	public void setProperties(List<Property> properties) {
		// Stores the caller's list itself, not a copy. Null is allowed and becomes an empty list
		// on the next getProperties call.
		this.properties = properties;
	}

}
