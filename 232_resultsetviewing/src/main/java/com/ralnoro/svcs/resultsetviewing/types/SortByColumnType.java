/*
 * Names one column to sort a view by and the direction of the sort, both as XML attributes.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A column to sort a view by, and the direction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortByColumnType", propOrder = {})
public class SortByColumnType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Column headers built by populateColumnMetadataHeader number their columns from 1, as JDBC
    // does.
    @XmlAttribute(name = "ColumnNumber")
    protected BigInteger columnNumber;

    // Null when the attribute is absent; isAscending returns it as it is, so the caller must
    // handle null before unboxing.
    @XmlAttribute(name = "Ascending")
    protected Boolean ascending;

    public BigInteger getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(BigInteger value) {
        this.columnNumber = value;
    }

    public Boolean isAscending() {
        return ascending;
    }

    public void setAscending(Boolean value) {
        this.ascending = value;
    }
}
