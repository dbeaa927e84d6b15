/*
 * A named format with a width and a number of decimals, used for a column's format and informat.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatasetFormatDescription", propOrder = {"name", "width", "decimals"})
public class DatasetFormatDescription implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name", required = true)
    protected String name;

    // Width and decimals are primitive ints, so both default to 0 and are always written. A format
    // given only by name still carries Width 0 and Decimals 0.
    @XmlElement(name = "Width")
    protected int width;

    @XmlElement(name = "Decimals")
    protected int decimals;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int value) {
        this.decimals = value;
    }
}
