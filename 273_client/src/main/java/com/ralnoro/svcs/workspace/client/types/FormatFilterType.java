/*
 * Holds the named XML type FormatFilterType with three optional elements, a name, an IFTypeEnum
 * type and a BaseTypeEnum base type, written in that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormatFilterType", propOrder = {"name", "type", "baseType"})
public class FormatFilterType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // All three elements are optional, so any left null is omitted when marshalled, and an
    // incoming XML that lacks one leaves that field null.
    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "Type")
    protected IFTypeEnum type;

    @XmlElement(name = "BaseType")
    protected BaseTypeEnum baseType;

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

    public BaseTypeEnum getBaseType() {
        return baseType;
    }

    public void setBaseType(BaseTypeEnum value) {
        this.baseType = value;
    }
}
