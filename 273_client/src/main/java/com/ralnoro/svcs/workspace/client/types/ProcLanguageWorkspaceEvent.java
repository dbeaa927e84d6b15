package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for ProcLanguageWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProcLanguageWorkspaceEvent">
 * &lt;complexContent>
 * &lt;extension base="LanguageWorkspaceEvent">
 * &lt;sequence>
 * &lt;element name="ProcName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcLanguageWorkspaceEvent", propOrder = { "procName" })
public class ProcLanguageWorkspaceEvent extends LanguageWorkspaceEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	// ProcName is written after every element of LanguageWorkspaceEvent, because JAXB emits
	// base-class properties first. A null name is omitted despite required = true.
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
