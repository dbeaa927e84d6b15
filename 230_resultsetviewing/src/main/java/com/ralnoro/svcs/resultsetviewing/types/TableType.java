package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for TableType complex type.
 * 
 * @see com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableType", propOrder = {
    "columnMetadata",
    "rows",
    "columns",
    "rowCount"
})
@XmlSeeAlso({
    // Adds ResultSetViewType to the JAXB context whenever TableType is bound.
    ResultSetViewType.class
})
public class TableType implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The names in propOrder refer to these field names, so a renamed field needs a matching
    // propOrder entry.
    @XmlElement(name = "ColumnMetadata")
    protected List<ColumnMetadataHeaderType> columnMetadata;
    @XmlElement(name = "Rows")
    protected List<RowType> rows;
    @XmlElement(name = "Columns")
    protected List<ColumnType> columns;
    // required and positiveInteger only describe the schema. setRowCount does no check of its own,
    // so it accepts zero, negatives and null.
    @XmlElement(name = "RowCount", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger rowCount;
    // These are boxed, so an absent attribute stays null rather than false. Unboxing the results
    // of isRowMajor or isColumnMajor can throw. Nothing here keeps the two flags from both being
    // set.
    @XmlAttribute(name = "RowMajor")
    protected Boolean rowMajor;
    @XmlAttribute(name = "ColumnMajor")
    protected Boolean columnMajor;

    /**
     * Gets the value of the columnMetadata property.
     * 
     * <pre/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <pre/>
     * For example, to add a new item, do as follows:
     * <pre/>
     *    getColumnMetadata().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnMetadataHeaderType }
     * 
     * @see ColumnMetadataHeaderType 
     */
    public List<ColumnMetadataHeaderType> getColumnMetadata() {
        // Lazy creation means this never returns null. A list passed to setColumnMetadata is
        // returned as the same live reference.
        if (columnMetadata == null) {
        	columnMetadata = new ArrayList<ColumnMetadataHeaderType>();
        }
        return this.columnMetadata;
    }

    /**
     * Gets the value of the rows property.
     * 
     * <pre/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <pre/>
     * For example, to add a new item, do as follows:
     * <pre/>
     *    getRows().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link RowType }
     * 
     * @see com.ralnoro.svcs.resultsetviewing.types.RowType 
     */
    public List<RowType> getRows() {
        // Lazy creation means this never returns null. After setRows(null) the next call returns a
        // new empty list.
        if (rows == null) {
        	rows = new ArrayList<RowType>();
        }
        return this.rows;
    }

    /**
     * Gets the value of the columns property.
     * 
     * <pre/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <pre/>
     * For example, to add a new item, do as follows:
     * <pre/>
     *    getColumns().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnType }
     * 
     * @see ColumnType 
     */
    public List<ColumnType> getColumns() {
        if (columns == null) {
        	columns = new ArrayList<ColumnType>();
        }
        return this.columns;
    }

    /**
     * Gets the value of the rowCount property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     * @see #setRowCount
     */
    public BigInteger getRowCount() {
        return rowCount;
    }

    /**
     * Sets the value of the rowCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     * @see #getRowCount
     */
    public void setRowCount(BigInteger value) {
        this.rowCount = value;
    }

    /**
     * Gets the value of the rowMajor property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     * @see #setRowMajor
     */
    public Boolean isRowMajor() {
        return rowMajor;
    }

    /**
     * Sets the value of the rowMajor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     * @see #isRowMajor()
     * @see Boolean
     */
    public void setRowMajor(Boolean value) {
        this.rowMajor = value;
    }

    /**
     * Gets the value of the columnMajor property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     * @see #setColumnMajor
     * @see Boolean
     */
    public Boolean isColumnMajor() {
        return columnMajor;
    }

    /**
     * Sets the value of the columnMajor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     * @see #isColumnMajor()
     * @see Boolean
     */
    public void setColumnMajor(Boolean value) {
        this.columnMajor = value;
    }

	/** Sets the column metadata array.
	 * 
	 * @see #getColumnMetadata
	 */
	public void setColumnMetadata(List<ColumnMetadataHeaderType> columnMetadata) {
		// The reference is stored without copying, so the caller and this object share the list.
		// Null makes the next getter call create an empty list.
		this.columnMetadata = columnMetadata;
	}

	/** Sets the rows
	 * 
	 * @see #getRows
	 */
	public void setRows(List<RowType> rows) {
		// The list is shared with the caller, not copied. Null is allowed and is replaced lazily
		// by getRows.
		this.rows = rows;
	}

	/** Sets the columns
	 * 
	 * @see #getColumns
	 */
	public void setColumns(List<ColumnType> columns) {
		// The list is shared with the caller, not copied. Null is allowed and is replaced lazily
		// by getColumns.
		this.columns = columns;
	}

}
