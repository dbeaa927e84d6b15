package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for SoftwareInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SoftwareInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SASVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SASVersionLong" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSFamily" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="JobOrProcessID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ServerUserID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ClientUserID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftwareInfoType", propOrder = {"sasVersion", "sasVersionLong", "osName", "osFamily", "osVersion", "jobOrProcessID", "serverUserID", "clientUserID"})
public class SoftwareInfoType implements Serializable
{

	// Changing this value makes instances serialized with the old value unreadable.
	private static final long serialVersionUID = 1L;

	// All eight elements carry explicit names and required=true. Because the names are explicit,
	// the field names matter only to propOrder, which must list them in the schema's sequence
	// order. Under FIELD access, the getter names (getSASVersion, getOSName and so on) play no
	// part in binding.
	@XmlElement(name = "SASVersion", required = true)
	protected String sasVersion;
	@XmlElement(name = "SASVersionLong", required = true)
	protected String sasVersionLong;
	@XmlElement(name = "OSName", required = true)
	protected String osName;
	@XmlElement(name = "OSFamily", required = true)
	protected String osFamily;
	@XmlElement(name = "OSVersion", required = true)
	protected String osVersion;
	// Kept as text, so whatever the server sends, numeric or not, passes through unparsed.
	@XmlElement(name = "JobOrProcessID", required = true)
	protected String jobOrProcessID;
	// ServerUserID and ClientUserID are separate values, stored as received and never compared or
	// checked in this class.
	@XmlElement(name = "ServerUserID", required = true)
	protected String serverUserID;
	@XmlElement(name = "ClientUserID", required = true)
	protected String clientUserID;

	/**
	 * Gets the value of the sasVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSASVersion() {
		// The getters return the stored values. These are null when a required element was missing
		// from the input, since required is not enforced on reading unless schema validation is
		// turned on for the unmarshaller.
		return sasVersion;
	}

	/**
	 * Sets the value of the sasVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSASVersion(String value) {
		this.sasVersion = value;
	}

	/**
	 * Gets the value of the sasVersionLong property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSASVersionLong() {
		return sasVersionLong;
	}

	/**
	 * Sets the value of the sasVersionLong property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSASVersionLong(String value) {
		this.sasVersionLong = value;
	}

	/**
	 * Gets the value of the osName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOSName() {
		return osName;
	}

	/**
	 * Sets the value of the osName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setOSName(String value) {
		this.osName = value;
	}

	/**
	 * Gets the value of the osFamily property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOSFamily() {
		return osFamily;
	}

	/**
	 * Sets the value of the osFamily property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setOSFamily(String value) {
		this.osFamily = value;
	}

	/**
	 * Gets the value of the osVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOSVersion() {
		return osVersion;
	}

	/**
	 * Sets the value of the osVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setOSVersion(String value) {
		this.osVersion = value;
	}

	/**
	 * Gets the value of the jobOrProcessID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJobOrProcessID() {
		return jobOrProcessID;
	}

	/**
	 * Sets the value of the jobOrProcessID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setJobOrProcessID(String value) {
		this.jobOrProcessID = value;
	}

	/**
	 * Gets the value of the serverUserID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServerUserID() {
		return serverUserID;
	}

	/**
	 * Sets the value of the serverUserID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setServerUserID(String value) {
		this.serverUserID = value;
	}

	/**
	 * Gets the value of the clientUserID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientUserID() {
		return clientUserID;
	}

	/**
	 * Sets the value of the clientUserID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setClientUserID(String value) {
		this.clientUserID = value;
	}

}
