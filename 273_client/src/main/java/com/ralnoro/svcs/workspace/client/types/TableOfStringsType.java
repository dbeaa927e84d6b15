package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for TableOfStringsType complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="TableOfStringsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rows" type="{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice}RowOfStringsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfStringsType", propOrder = { "rows", })
public class TableOfStringsType implements Serializable {
    private static final long serialVersionUID = 1L;
    // With field access JAXB fills this field directly. Until getRows or setRows runs, it stays
    // null when no Rows element was read.
    @XmlElement(name = "Rows")
    protected List<RowOfStringsType> rows;

    /**
     * Gets the value of the rows property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * </p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * </p>
     * 
     * <pre>
     * getRows().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link RowOfStringsType }
     * </p>
     * 
     * 
     */
    public List<RowOfStringsType> getRows() {
        // Lazy creation means getRows never returns null, even after setRows(null). A missing Rows
        // element and an empty list both read back as an empty list.
        if (this.rows == null) {
            this.rows = new ArrayList<RowOfStringsType>();
        }
        return this.rows;
    }

    /**
     * Sets the value of the rows property.
     * 
     * @param value
     *            allowed object is {@link RowOfStringsType }
     *            
     */
    public void setRows(java.util.List<RowOfStringsType> value) {
        // The caller's list is stored as given, so later changes to that list show up here.
        this.rows = value;
    }

}
