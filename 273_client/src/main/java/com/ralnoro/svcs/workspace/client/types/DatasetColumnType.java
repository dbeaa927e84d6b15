/*
 * One column of a dataset to create. The name and base type are required; the length, label,
 * format and informat are optional, written in that element order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatasetColumnType", propOrder = {"name", "type", "length", "label", "format", "informat"})
public class DatasetColumnType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name", required = true)
    protected String name;

    // The base type is a BaseTypeEnum, so on the wire it is exactly Numeric or Character.
    @XmlElement(name = "Type", required = true)
    protected BaseTypeEnum type;

    // length is a primitive int, so an unset length reads as 0 and is written as 0 rather than
    // left out.
    @XmlElement(name = "Length")
    protected int length;

    @XmlElement(name = "Label")
    protected String label;

    // Format and informat share DatasetFormatDescription, a name with a width and decimals. A null
    // value leaves its element out.
    @XmlElement(name = "Format")
    protected DatasetFormatDescription format;

    @XmlElement(name = "Informat")
    protected DatasetFormatDescription informat;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public BaseTypeEnum getType() {
        return type;
    }

    public void setType(BaseTypeEnum value) {
        this.type = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        this.length = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public DatasetFormatDescription getFormat() {
        return format;
    }

    public void setFormat(DatasetFormatDescription value) {
        this.format = value;
    }

    public DatasetFormatDescription getInformat() {
        return informat;
    }

    public void setInformat(DatasetFormatDescription value) {
        this.informat = value;
    }
}
