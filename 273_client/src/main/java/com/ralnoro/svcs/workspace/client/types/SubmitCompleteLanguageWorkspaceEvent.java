package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>This is the LanguageWorkspaceEvent that is associated with a submit request. The SASReturnCode element is present in this event.
 * 
 * <p>Java class for SubmitCompleteLanguageWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SubmitCompleteLanguageWorkspaceEvent">
 *   &lt;complexContent>
 *     &lt;extension base="LanguageWorkspaceEvent">
 *       &lt;sequence>
 *         &lt;element name="SASReturnCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmitCompleteLanguageWorkspaceEvent", propOrder = {"sasReturnCode"})
public class SubmitCompleteLanguageWorkspaceEvent extends LanguageWorkspaceEvent implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	// propOrder names only this field; the inherited LanguageWorkspaceEvent properties are written
	// first. As a primitive int, a missing SASReturnCode reads as 0 and cannot be told apart from
	// a real 0.
	@XmlElement(name = "SASReturnCode")
	protected int sasReturnCode;

	/**
	 * Gets the value of the sasReturnCode property.
	 * 
	 */
	public int getSASReturnCode() {
		return sasReturnCode;
	}

	/**
	 * Sets the value of the sasReturnCode property.
	 * 
	 */
	public void setSASReturnCode(int value) {
		this.sasReturnCode = value;
	}

}
