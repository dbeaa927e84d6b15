package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableOfIntsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfIntsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfIntsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfIntsType", propOrder = {"rows"})
public class TableOfIntsType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// Rows are written one Rows element per RowOfIntsType, in list order, without a wrapper. An
	// empty list produces no Rows at all.
	@XmlElement(name = "Rows")
	protected List<RowOfIntsType> rows;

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
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfIntsType }
	 */
	public List<RowOfIntsType> getRows() {
		// Never returns null. The list is built here on first call and edits to it change this
		// object.
		if (rows == null) {
			rows = new ArrayList<RowOfIntsType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfIntsType> rows) {
		// Stores the given list itself; later edits by the caller show up here. A null value is
		// replaced by an empty list on the next getRows.
		this.rows = rows;
	}

}
