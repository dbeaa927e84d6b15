/*
 * Holds one name with a single string value, written by JAXB as a Name element then a Value
 * element, in the order that propOrder fixes.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name and its value (a property of an entry or of a publication).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePair", propOrder = {"name", "value"})
public class NameValuePair implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name")
    protected String name;

    // Unlike the multi-valued map type, only one Value element maps here; either field stays null
    // when its element is absent.
    @XmlElement(name = "Value")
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
