package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataTable complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataTable", propOrder = {
    "tableName",
    "tableFields",
    "tableRows"
})
public class DataTable {

    // Elements are written in the order tableName, tableFields, tableRows.
    @XmlElement(required = true)
    protected String tableName;
    // Marked required, yet an empty list still writes no tableFields elements; nothing here checks
    // that at least one field is present.
    @XmlElement(required = true)
    protected List<FieldDefinition> tableFields;
    // Optional; a table with fields but no rows is allowed by this mapping.
    protected List<DataRow> tableRows;

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableName(String value) {
        this.tableName = value;
    }

    /**
     * Gets the value of the tableFields property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tableFields property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTableFields().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldDefinition }
     * 
     * 
     */
    public List<FieldDefinition> getTableFields() {
        // Created on demand; the returned list is the stored one, so additions change what is
        // marshalled.
        if (tableFields == null) {
            tableFields = new ArrayList<FieldDefinition>();
        }
        return this.tableFields;
    }

    /**
     * Gets the value of the tableRows property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tableRows property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTableRows().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataRow }
     * 
     * 
     */
    public List<DataRow> getTableRows() {
        // Rows are not checked against the field list; a row's value count may differ from the
        // number of tableFields.
        if (tableRows == null) {
            tableRows = new ArrayList<DataRow>();
        }
        return this.tableRows;
    }

}
