/*
 * Holds the named XML type FormatLoadParmsType, a required name and IFTypeEnum type written in
 * that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormatLoadParmsType", propOrder = {"name", "type"})
public class FormatLoadParmsType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Both fields are required in the schema only; null values pass the setters and are left out
    // of the marshalled XML.
    @XmlElement(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "Type", required = true)
    protected IFTypeEnum type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public IFTypeEnum getType() {
        return type;
    }

    public void setType(IFTypeEnum value) {
        this.type = value;
    }
}
