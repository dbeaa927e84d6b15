package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for RowOfDatesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RowOfDatesType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="Cells" type="{http://www.w3.org/2001/XMLSchema}date" maxOccurs="unbounded"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowOfDatesType", propOrder = { "cells" })
public class RowOfDatesType implements Serializable {

	private static final long serialVersionUID = 1L;
	// @XmlSchemaType(name = "date") makes JAXB write each calendar in xs:date form. Only the date
	// part and any timezone go on the wire.
	@XmlElement(name = "Cells")
	@XmlSchemaType(name = "date")
	protected List<XMLGregorianCalendar> cells;

	/**
	 * Gets the value of the cells property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getCells().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link XMLGregorianCalendar }
	 * 
	 * 
	 * @return
	 *     The value of the cells property.
	 */
	public List<XMLGregorianCalendar> getCells() {
		// Lazy creation means getCells() never returns null, so callers can add to it directly. An
		// empty list writes no Cells elements, though the schema asks for at least one.
		if (cells == null) {
			cells = new ArrayList<XMLGregorianCalendar>();
		}
		return cells;
	}

	/**
	 * Sets the value of the cells property.
	 * 
	 * @param cells the value of the cells property.
	 */
	public void setCells(List<XMLGregorianCalendar> cells) {
		// The caller's list itself is stored, not a copy, so later changes to it show up here.
		// Passing null makes the next getCells() start a fresh empty list.
		this.cells = cells;
	}

}
