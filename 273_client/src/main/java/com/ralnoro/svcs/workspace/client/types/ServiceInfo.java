package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>The base complex type that defines the essential information common to objects of this type: an identifier.</p>
 * 
 * <p>Java class for ServiceInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceInfo", propOrder = {"id"})
@XmlSeeAlso({ FilerefServiceInfo.class, DataConnectionServiceInfo.class, WorkspaceServiceInfo.class, 
	UtilitiesServiceInfo.class, WorkspaceFactoryServiceInfo.class, DataServiceInfo.class, 
	DatasetServiceInfo.class, LibrefServiceInfo.class, FileServiceInfo.class, 
	FormatServiceInfo.class, LanguageServiceInfo.class})
public class ServiceInfo implements Serializable
{

	// The @XmlSeeAlso list lets a context built from this class also know the listed subtypes. An
	// instance of one of them placed where a ServiceInfo is expected is then read and written as
	// its own type.
	private static final long serialVersionUID = 1L;

	// The element name ID is fixed here, so getID/setID and the field name can differ from it
	// without changing the XML. propOrder still refers to the field name.
	@XmlElement(name = "ID", required = true)
	protected String id;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getID() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setID(String value) {
		this.id = value;
	}

}
