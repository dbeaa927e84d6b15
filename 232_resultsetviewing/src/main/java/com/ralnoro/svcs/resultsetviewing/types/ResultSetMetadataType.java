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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetMetadataType", propOrder = {
    "columns"
})
/**
 * This structure defines the metadata that is associated with the ResultSetViewer.  It matches the JDBC
 * ResultSetMetadata in large part.
 *
 */
public class ResultSetMetadataType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Each column is written as its own repeated Columns element, with no wrapper and in list
    // order, so list order is the column order a reader sees.
    @XmlElement(name = "Columns")
    protected List<ColumnMetadataType> columns;
    // ResultSetType is a BigInteger. JDBC's own result set type constants are ints, such as
    // ResultSet.TYPE_FORWARD_ONLY at 1003.
    @XmlAttribute(name = "ResultSetType")
    protected BigInteger resultSetType;
    @XmlAttribute(name = "SupportsAnnotations")
    protected Boolean supportsAnnotations;
    @XmlAttribute(name = "FormattedContentIncluded")
    protected Boolean formattedContentIncluded;
    @XmlAttribute(name = "SasMetadataIncluded")
    protected Boolean sasMetadataIncluded;

    /**
     * Gets the value of the columns property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColumns().add(newItem);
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
        // The list is created on first read, so callers and JAXB unmarshalling can add to it
        // without a null check. The getter never returns null, though the field stays null until
        // then.
        if (columns == null) {
            columns = new ArrayList<ColumnMetadataType>();
        }
        return this.columns;
    }

    /**
     * Gets the value of the resultSetType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getResultSetType() {
        return resultSetType;
    }

    /**
     * Sets the value of the resultSetType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setResultSetType(BigInteger value) {
        this.resultSetType = value;
    }

    /**
     * Gets the value of the supportsAnnotations property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSupportsAnnotations() {
        return supportsAnnotations;
    }

    /**
     * Sets the value of the supportsAnnotations property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSupportsAnnotations(Boolean value) {
        this.supportsAnnotations = value;
    }

    /**
     * Gets the value of the formattedContentIncluded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFormattedContentIncluded() {
        return formattedContentIncluded;
    }

    /**
     * Sets the value of the formattedContentIncluded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFormattedContentIncluded(Boolean value) {
        this.formattedContentIncluded = value;
    }

    /**
     * Gets the value of the sasMetadataIncluded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSasMetadataIncluded() {
        return sasMetadataIncluded;
    }

    /**
     * Sets the value of the sasMetadataIncluded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSasMetadataIncluded(Boolean value) {
        this.sasMetadataIncluded = value;
    }

	// Stores the caller's list itself, not a copy, so later changes through either reference show
	// in both. Passing null clears the columns, and the next getColumns call starts a new empty
	// list.
	public void setColumns(List<ColumnMetadataType> columns) {
		this.columns = columns;
	}

}
