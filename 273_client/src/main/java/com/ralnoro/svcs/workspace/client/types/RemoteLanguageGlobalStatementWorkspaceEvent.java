package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for RemoteLanguageGlobalStatementWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RemoteLanguageGlobalStatementWorkspaceEvent">
 * &lt;complexContent>
 * &lt;extension base="RemoteLanguageWorkspaceEvent">
 * &lt;sequence>
 * &lt;element name="Statement" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteLanguageGlobalStatementWorkspaceEvent", propOrder = { "statement" })
public class RemoteLanguageGlobalStatementWorkspaceEvent extends RemoteLanguageWorkspaceEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	// Statement comes last: first LanguageWorkspaceEvent's elements, then RemoteID from
	// RemoteLanguageWorkspaceEvent, then this one. required = true is not checked by the setter,
	// and a null is omitted.
	@XmlElement(name = "Statement", required = true)
	protected String statement;

	/**
	 * Gets the value of the statement property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatement() {
		return statement;
	}

	/**
	 * Sets the value of the statement property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatement(String value) {
		this.statement = value;
	}

}
