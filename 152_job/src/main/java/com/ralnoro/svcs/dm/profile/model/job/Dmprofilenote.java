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
 *         &lt;element ref="{}report" minOccurs="0"/>
 *         &lt;element ref="{}notes" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlType(name = "", propOrder = { "report", "notes" })
@XmlRootElement(name = "dmprofilenote")
public class Dmprofilenote implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;
	
	// report is written before notes, as propOrder fixes; both are optional and may be null.
	protected ReportType report;
	
	protected Notes notes;
	
	// Required by the schema, but this class never checks it; setType accepts null.
	@XmlAttribute(required = true)
	protected String type;
	
	// Optional; null leaves the version attribute out.
	@XmlAttribute
	protected String version;
	
	// The XML names parent_id and parent_report come from these annotations, not the field names,
	// so renaming fields leaves the XML unchanged.
	@XmlAttribute(name = "parent_id", required = true)
	protected String parentId;
	
	// Required like parent_id, and equally unchecked here.
	@XmlAttribute(name = "parent_report", required = true)
	protected String parentReport;

	/**
	 * Gets the value of the report property.
	 * 
	 * @return possible object is {@link ReportType }
	 * 
	 */
	public ReportType getReport() {
		// Null when the note had no report element.
		return report;
	}

	/**
	 * Sets the value of the report property.
	 * 
	 * @param value
	 *            allowed object is {@link ReportType }
	 * 
	 */
	public void setReport(ReportType value) {
		this.report = value;
	}

	/**
	 * Gets the value of the notes property.
	 * 
	 * @return possible object is {@link Notes }
	 * 
	 */
	public Notes getNotes() {
		return notes;
	}

	/**
	 * Sets the value of the notes property.
	 * 
	 * @param value
	 *            allowed object is {@link Notes }
	 * 
	 */
	public void setNotes(Notes value) {
		this.notes = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		// Null when type was absent from unmarshalled input.
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		// Stored as given; no set of allowed values is checked.
		this.type = value;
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
