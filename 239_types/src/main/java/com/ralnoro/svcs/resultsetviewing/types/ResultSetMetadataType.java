package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, bypassing getColumns(). A null list
 * and an empty list therefore both marshal to no Columns elements. Each list item becomes its own
 * repeated Columns element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetMetadataType", propOrder = { "columns" })
public class ResultSetMetadataType implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Columns")
	protected List<ColumnMetadataType> columns;
	@XmlAttribute(name = "ResultSetType")
	protected BigInteger resultSetType;

	/**
	 * Gets the value of the columns property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getColumns().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ColumnMetadataType }
	 * 
	 * 
	 */
	public List<ColumnMetadataType> getColumns() {
		if (columns == null) {
			columns = new ArrayList<ColumnMetadataType>();
		}
		return this.columns;
	}

	/**
	 * Gets the value of the resultSetType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getResultSetType() {
		return resultSetType;
	}

	/**
	 * Sets the value of the resultSetType property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setResultSetType(BigInteger value) {
		this.resultSetType = value;
	}

	/**
	 * Sets the value of the columns property.
	 * 
	 * @param columns
	 *            allowed object is
	 *            <code>List { @link ColumnMetadataType }</code>
	 */
	public void setColumns(List<ColumnMetadataType> columns) {
		// This stores the caller's list itself, so later edits by either side are shared. Passing
		// null makes the next getColumns() call create a new empty list.
		this.columns = columns;		
	}

}
