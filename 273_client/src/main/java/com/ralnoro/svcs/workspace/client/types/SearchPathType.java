package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for SearchPathType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SearchPathType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SearchPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"searchPath"})
@XmlRootElement(name = "SearchPathType")
public class SearchPathType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// The element name is explicit, so renaming the field only needs the propOrder entry updated.
	// required shapes the schema only: JAXB does not refuse a null here and simply leaves
	// SearchPath out when marshalling.
	@XmlElement(name = "SearchPath", required = true)
	protected String searchPath;

	/**
	 * Gets the value of the searchPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSearchPath() {
		return searchPath;
	}

	/**
	 * Sets the value of the searchPath property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSearchPath(String value) {
		// Stored unchanged; null and empty strings are accepted without checks.
		this.searchPath = value;
	}

}
