package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java class for TableOfDatesType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="TableOfDatesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfDatesType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfDatesType", propOrder = {"rows"})
public class TableOfDatesType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// Each row is a separate Rows element, with no wrapper, in list order. An empty or null list
	// writes none, matching minOccurs 0.
	@XmlElement(name = "Rows")
	protected List<RowOfDatesType> rows;

	/**
	 * Gets the value of the rows property.
	 * <p>
	 * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * <p>
	 * <p> For example, to add a new item, do as follows:
	 * <pre>
	 *    getRows().add(newItem);
	 * </pre>
	 * <p>
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfDatesType }
	 */
	public List<RowOfDatesType> getRows() {
		// Created lazily, so callers always get a non-null live list they can add rows to.
		if (rows == null) {
			rows = new ArrayList<RowOfDatesType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfDatesType> rows) {
		// Keeps the caller's reference, not a copy. Null is allowed and turns into a fresh empty
		// list on the next getRows.
		this.rows = rows;
	}
}
