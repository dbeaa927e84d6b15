package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for SubmitLinesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SubmitLinesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SourceLine" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmitLinesType", propOrder = {"sourceLine"})
public class SubmitLinesType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// Each string becomes its own SourceLine element, in list order, with no wrapper. The schema
	// needs at least one (minOccurs left at 1), but an empty list is not refused here and writes
	// no SourceLine at all.
	@XmlElement(name = "SourceLine", required = true)
	protected List<String> sourceLine;

	/**
	 * Gets the value of the sourceLine property.
	 * 
	 * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p> For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSourceLine().add(newItem);
	 * </pre>
	 * 
	 * <p> Objects of the following type(s) are allowed in the list
	 * {@link String }
	 */
	public List<String> getSourceLine() {
		if (sourceLine == null) {
			sourceLine = new ArrayList<String>();
		}
		return this.sourceLine;
	}

	/**
	 * Sets the value of the sourceLine property.
	 * 
	 */
	public void setSourceLine(List<String> sourceLine) {
		// Shares the caller's list rather than copying it. Null is accepted and becomes a new
		// empty list on the next getSourceLine call.
		this.sourceLine = sourceLine;
	}

}
