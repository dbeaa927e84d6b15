/*
 * Carries a name and a value as two XML attributes; the empty propOrder suits a type that has no
 * child elements.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A name and its value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePairType", propOrder = {})
public class NameValuePairType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // nvPairListToProperties skips a pair when Name or Value is null, so both attributes must be
    // present for the pair to become a connection property.
    @XmlAttribute(name = "Name")
    protected String name;

    @XmlAttribute(name = "Value")
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
