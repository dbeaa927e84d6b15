/*
 * Holds the named XML type FormattedValuesType, whose single required Values element is a
 * TableOfStringsType.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormattedValuesType", propOrder = {"values"})
public class FormattedValuesType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required by the schema, yet setValues stores null or any table by reference without checks,
    // and null omits the element.
    @XmlElement(name = "Values", required = true)
    protected TableOfStringsType values;

    public TableOfStringsType getValues() {
        return values;
    }

    public void setValues(TableOfStringsType value) {
        this.values = value;
    }
}
