/*
 * All four fields are XML attributes rather than elements, which is why propOrder can stay empty.
 * JAXB reads and writes the fields directly, and each field is null when its attribute is absent.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The header of a column of a result set: its name, number, JDBC type and the version of its cells' content form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnMetadataHeaderType", propOrder = {})
public class ColumnMetadataHeaderType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "ColumnName")
    protected String columnName;

    // The column number is whatever the service sent; this class does not check that it is
    // positive or within the row width.
    @XmlAttribute(name = "ColumnNumber")
    protected BigInteger columnNumber;

    // The column type holds a JDBC type code as a BigInteger; convert it with intValue() before
    // comparing it with java.sql.Types constants.
    @XmlAttribute(name = "ColumnType")
    protected BigInteger columnType;

    @XmlAttribute(name = "CellContentVersion")
    protected BigInteger cellContentVersion;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String value) {
        this.columnName = value;
    }

    public BigInteger getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(BigInteger value) {
        this.columnNumber = value;
    }

    public BigInteger getColumnType() {
        return columnType;
    }

    public void setColumnType(BigInteger value) {
        this.columnType = value;
    }

    public BigInteger getCellContentVersion() {
        return cellContentVersion;
    }

    public void setCellContentVersion(BigInteger value) {
        this.cellContentVersion = value;
    }
}
