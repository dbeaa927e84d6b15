package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableOfSASDatesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfSASDatesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfSASDatesType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfSASDatesType", propOrder = {"rows"})
public class TableOfSASDatesType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// One Rows element per RowOfSASDatesType, kept in list order and not wrapped. An empty or null
	// list writes no Rows, which minOccurs 0 permits.
	@XmlElement(name = "Rows")
	protected List<RowOfSASDatesType> rows;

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
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfSASDatesType }
	 */
	public List<RowOfSASDatesType> getRows() {
		// Lazily builds the list, so the getter never returns null and callers can add rows
		// directly.
		if (rows == null) {
			rows = new ArrayList<RowOfSASDatesType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfSASDatesType> rows) {
		// Stores the caller's list itself, so outside edits remain visible here. Null is accepted
		// and becomes an empty list on the next getRows.
		this.rows = rows;
	}
}
