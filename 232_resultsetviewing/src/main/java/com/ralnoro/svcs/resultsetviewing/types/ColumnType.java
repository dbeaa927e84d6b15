/*
 * Holds one column's name as an attribute and its cells as a single CellData element; JAXB maps
 * the byte array to base64 text in the XML.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A column of a view in column-major order: its cells marshalled one after the other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnType", propOrder = {"cellData"})
public class ColumnType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "ColumnName")
    protected String columnName;

    @XmlElement(name = "CellData")
    protected byte[] cellData;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String value) {
        this.columnName = value;
    }

    // Returns the held array itself, not a copy, so changes made by the caller show in this
    // object. It is null when no CellData arrived.
    public byte[] getCellData() {
        return cellData;
    }

    public void setCellData(byte[] value) {
        this.cellData = value;
    }
}
