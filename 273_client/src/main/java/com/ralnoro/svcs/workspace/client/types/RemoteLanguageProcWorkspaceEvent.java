package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for RemoteLanguageProcWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RemoteLanguageProcWorkspaceEvent">
 * &lt;complexContent>
 * &lt;extension base="RemoteLanguageWorkspaceEvent">
 * &lt;sequence>
 * &lt;element name="ProcName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteLanguageProcWorkspaceEvent", propOrder = { "procName" })
public class RemoteLanguageProcWorkspaceEvent extends RemoteLanguageWorkspaceEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	// ProcName follows LanguageWorkspaceEvent's elements and then RemoteID, since JAXB writes the
	// inheritance chain from the top down. A null name is omitted rather than rejected.
	@XmlElement(name = "ProcName", required = true)
	protected String procName;

	/**
	 * Gets the value of the procName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProcName() {
		return procName;
	}

	/**
	 * Sets the value of the procName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProcName(String value) {
		this.procName = value;
	}

}
