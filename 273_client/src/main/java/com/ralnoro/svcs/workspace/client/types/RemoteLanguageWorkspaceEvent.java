package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for RemoteLanguageWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RemoteLanguageWorkspaceEvent">
 * &lt;complexContent>
 * &lt;extension base="LanguageWorkspaceEvent">
 * &lt;sequence>
 * &lt;element name="RemoteID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteLanguageWorkspaceEvent", propOrder = { "remoteID" })
public class RemoteLanguageWorkspaceEvent extends LanguageWorkspaceEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	// RemoteID is inherited by both Remote subclasses and is written before their own elements,
	// after those of LanguageWorkspaceEvent. A null value is omitted despite required = true.
	@XmlElement(name = "RemoteID", required = true)
	protected String remoteID;

	/**
	 * Gets the value of the remoteID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getRemoteID() {
		return remoteID;
	}

	/**
	 * Sets the value of the remoteID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRemoteID(String value) {
		this.remoteID = value;
	}

}
