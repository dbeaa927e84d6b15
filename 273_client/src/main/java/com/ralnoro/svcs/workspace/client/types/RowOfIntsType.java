package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for RowOfIntsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RowOfIntsType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="Cells" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowOfIntsType", propOrder = { "cells" })
public class RowOfIntsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Each Integer becomes one repeated Cells element, in list order.
	@XmlElement(name = "Cells", type = Integer.class)
	protected List<Integer> cells;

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
	 * {@link Integer }
	 * 
	 * 
	 * @return
	 *     The value of the cells property.
	 */
	public List<Integer> getCells() {
		// getCells() never returns null, so callers can add directly. An empty list marshals to no
		// Cells elements, below the schema's minimum of one.
		if (cells == null) {
			cells = new ArrayList<Integer>();
		}
		return cells;
	}

	/**
	 * Sets the value of the cells property.
	 * 
	 * @param cells the value of the cells property.
	 */
	public void setCells(List<Integer> cells) {
		// The given list is stored, not copied, so later changes to it show through. A null resets
		// to a new empty list on the next getCells().
		this.cells = cells;
	}

}
