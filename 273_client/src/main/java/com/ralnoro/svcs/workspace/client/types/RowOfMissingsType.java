package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for RowOfMissingsType complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowOfMissingsType", propOrder = { "cells" })
public class RowOfMissingsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Each entry is written through MissingTypeEnum's own XML mapping, one Cells element per
	// entry, in list order.
	@XmlElement(name = "Cells")
	protected List<MissingTypeEnum> cells;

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
	 * {@link MissingTypeEnum }
	 * 
	 * 
	 * @return
	 *     The value of the cells property.
	 */
	public List<MissingTypeEnum> getCells() {
		// getCells() never returns null, so callers can add directly. An empty list writes no
		// Cells elements.
		if (cells == null) {
			cells = new ArrayList<MissingTypeEnum>();
		}
		return cells;
	}

	/**
	 * Sets the value of the cells property.
	 * 
	 * @param cells the value of the cells property.
	 */
	public void setCells(List<MissingTypeEnum> cells) {
		// The given list is stored, not copied. A null resets to a new empty list on the next
		// getCells().
		this.cells = cells;
	}

}
