/*
 * Holds the named XML type FormatInfoType: four required object fields (name and three enum types)
 * and four int width and decimal settings. All eight are bound directly and written in propOrder
 * sequence; no setter checks a value or relates one field to another.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormatInfoType", propOrder = {"name", "type", "baseType", "implType", "minWidth", "maxWidth", "defaultWidth", "defaultDecimals"})
public class FormatInfoType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The four object fields are required by the schema, but each setter accepts null, and a null
    // one is omitted on marshal.
    @XmlElement(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "Type", required = true)
    protected IFTypeEnum type;

    @XmlElement(name = "BaseType", required = true)
    protected BaseTypeEnum baseType;

    @XmlElement(name = "ImplType", required = true)
    protected ImplTypeEnum implType;

    // The four int fields are primitives, so each is always marshalled and defaults to 0; an
    // absent element unmarshals to 0 too.
    @XmlElement(name = "MinWidth")
    protected int minWidth;

    // Nothing enforces minWidth <= defaultWidth <= maxWidth; for example, setting max 5 and min 10
    // is stored as given.
    @XmlElement(name = "MaxWidth")
    protected int maxWidth;

    @XmlElement(name = "DefaultWidth")
    protected int defaultWidth;

    // Also a primitive that is 0 by default, so "not sent" and "zero decimals" cannot be told
    // apart.
    @XmlElement(name = "DefaultDecimals")
    protected int defaultDecimals;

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

    public ImplTypeEnum getImplType() {
        return implType;
    }

    public void setImplType(ImplTypeEnum value) {
        this.implType = value;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int value) {
        this.minWidth = value;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int value) {
        this.maxWidth = value;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int value) {
        this.defaultWidth = value;
    }

    public int getDefaultDecimals() {
        return defaultDecimals;
    }

    public void setDefaultDecimals(int value) {
        this.defaultDecimals = value;
    }
}
