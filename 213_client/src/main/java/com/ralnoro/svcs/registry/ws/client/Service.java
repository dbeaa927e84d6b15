package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Name"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Interface"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Url"/&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}Secured"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "_interface", "url", "secured" })
public class Service implements Serializable {

	// The empty type name makes this an anonymous schema type with no name other types could refer
	// to. Changing this value breaks deserializing older instances.
	private static final long serialVersionUID = 1L;

	// Required only in the schema. Without validation, a missing Name, Interface or Url leaves the
	// field null.
	@XmlElement(name = "Name", required = true)
	protected String name;
	// interface is a Java keyword, hence the underscore. propOrder must use this field name, not
	// the XML name.
	@XmlElement(name = "Interface", required = true)
	protected String _interface;
	@XmlElement(name = "Url", required = true)
	protected String url;
	// Primitive: a missing Secured element reads as false, and the value is always written.
	@XmlElement(name = "Secured")
	protected boolean secured;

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

}
