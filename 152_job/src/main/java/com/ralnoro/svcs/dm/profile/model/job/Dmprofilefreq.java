package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}first" minOccurs="0"/>
 *         &lt;element ref="{}last" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="parent_id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="parent_report" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "first", "last" })
@XmlRootElement(name = "dmprofilefreq")
public class Dmprofilefreq implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;
	// first and last are optional child elements written in that order; either may be null.
	protected First first;
	protected Last last;
	// Optional; null leaves the version attribute out.
	@XmlAttribute
	protected String version;
	// The XML attribute names use underscores and differ from the field names, so renaming the
	// fields does not change the XML, but editing these name values does.
	@XmlAttribute(name = "parent_id", required = true)
	protected String parentId;
	// Required by the schema but not checked here; setParentReport accepts null.
	@XmlAttribute(name = "parent_report", required = true)
	protected String parentReport;

	/**
	 * Gets the value of the first property.
	 * 
	 * @return possible object is {@link First }
	 * 
	 */
	public First getFirst() {
		return first;
	}

	/**
	 * Sets the value of the first property.
	 * 
	 * @param value
	 *            allowed object is {@link First }
	 * 
	 */
	public void setFirst(First value) {
		this.first = value;
	}

	/**
	 * Gets the value of the last property.
	 * 
	 * @return possible object is {@link Last }
	 * 
	 */
	public Last getLast() {
		return last;
	}

	/**
	 * Sets the value of the last property.
	 * 
	 * @param value
	 *            allowed object is {@link Last }
	 * 
	 */
	public void setLast(Last value) {
		this.last = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Gets the value of the parentId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentId() {
		// Null when parent_id was absent from the input.
		return parentId;
	}

	/**
	 * Sets the value of the parentId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setParentId(String value) {
		this.parentId = value;
	}

	/**
	 * Gets the value of the parentReport property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentReport() {
		return parentReport;
	}

	/**
	 * Sets the value of the parentReport property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setParentReport(String value) {
		this.parentReport = value;
	}

}
