/*
 * Pairs one name with any number of values, marshalled as a Name element followed by repeated
 * Value elements in that order, through JAXB field access.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name and its values: one name-value item of an entry's description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValueMapType", propOrder = {"name", "value"})
public class NameValueMapType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "Value")
    protected List<String> value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Lazily creates an empty list when none is held, so an item with no Value elements yields an
    // empty list rather than null; callers add values to the returned list itself.
    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
