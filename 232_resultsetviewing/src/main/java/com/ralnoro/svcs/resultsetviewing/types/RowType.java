/*
 * Pairs a row's cells with its number, the cells as the RowData element and the number as the
 * RowNumber attribute.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A row of a result set: its number and its cells.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowType", propOrder = {"rowData"})
public class RowType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "RowData")
    protected RowDataType rowData;

    // createResultSet numbers rows from 1 in read order, converting from a long counter, and
    // BigInteger holds values beyond the int range.
    @XmlAttribute(name = "RowNumber")
    protected BigInteger rowNumber;

    // Null until set; unlike the list getters, this one creates nothing.
    public RowDataType getRowData() {
        return rowData;
    }

    public void setRowData(RowDataType value) {
        this.rowData = value;
    }

    public BigInteger getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(BigInteger value) {
        this.rowNumber = value;
    }
}
