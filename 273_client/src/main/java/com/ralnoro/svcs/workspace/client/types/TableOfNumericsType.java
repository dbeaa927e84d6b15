package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableOfNumericsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableOfNumericsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="RowOfNumericsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfNumericsType", propOrder = {"rows"})
public class TableOfNumericsType implements Serializable
{

	private static final long serialVersionUID = 1L;

	// Rows repeat as separate Rows elements, in list order, with no enclosing wrapper. Having no
	// rows is valid under minOccurs 0 and writes nothing.
	@XmlElement(name = "Rows")
	protected List<RowOfNumericsType> rows;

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
	 * <p> Objects of the following type(s) are allowed in the list {@link RowOfNumericsType }
	 */
	public List<RowOfNumericsType> getRows() {
		// Never null: the list is created here on demand, and changes to it are changes to this
		// object.
		if (rows == null) {
			rows = new ArrayList<RowOfNumericsType>();
		}
		return this.rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 */
	public void setRows(List<RowOfNumericsType> rows) {
		// The caller's list is kept by reference, not copied. A null value is accepted and
		// replaced with an empty list on the next getRows.
		this.rows = rows;
	}

}
