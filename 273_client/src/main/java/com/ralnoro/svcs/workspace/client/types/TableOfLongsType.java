package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableOfLongsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfLongsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfLongsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfLongsType", propOrder = {"rows"})
public class TableOfLongsType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// One Rows element per RowOfLongsType, in list order, with no wrapper. Zero rows is valid
	// (minOccurs 0) and writes nothing.
	@XmlElement(name = "Rows")
	protected List<RowOfLongsType> rows;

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
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfLongsType }
	 */
	public List<RowOfLongsType> getRows() {
		// The list is created on first access, so the result is never null and is the live list
		// held by this object.
		if (rows == null) {
			rows = new ArrayList<RowOfLongsType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfLongsType> rows) {
		// No copy is made: the caller's list is shared. Null is accepted and later swapped for an
		// empty list by getRows.
		this.rows = rows;
	}

}
