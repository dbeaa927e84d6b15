package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableOfMissingsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfMissingsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfMissingsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfMissingsType", propOrder = {"rows"})
public class TableOfMissingsType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// Each RowOfMissingsType is written as its own Rows element, in list order, with no wrapper.
	// An empty or null list writes none, as minOccurs 0 allows.
	@XmlElement(name = "Rows")
	protected List<RowOfMissingsType> rows;

	/**
	 * Gets the value of the rows property.
	 * 
	 * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p> For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * &#32;   getRows().add(newItem);
	 * &#32;
	 * </pre>
	 * 
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfMissingsType }
	 */
	public List<RowOfMissingsType> getRows() {
		// Creates the list when still null, so the caller always receives a live, non-null list.
		if (rows == null) {
			rows = new ArrayList<RowOfMissingsType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfMissingsType> rows) {
		// Shares the passed list rather than copying it. Null is allowed and becomes a new empty
		// list on the next getRows.
		this.rows = rows;
	}
}
