/*
 * Holds the body of the FormatCharacterValues root element: an ArrayOfIntsType of format IDs and a
 * TableOfStringsType of values. Both are required and are written in that order; nothing in the
 * class checks that their sizes match.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"formatIDs", "values"})
@XmlRootElement(name = "FormatCharacterValues")
public class FormatCharacterValues implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema, but a null set here is omitted on marshal instead of being rejected.
    @XmlElement(name = "FormatIDs", required = true)
    protected ArrayOfIntsType formatIDs;

    @XmlElement(name = "Values", required = true)
    protected TableOfStringsType values;

    public ArrayOfIntsType getFormatIDs() {
        return formatIDs;
    }

    // Stores the given object by reference, so later changes to it show up in what is marshalled.
    public void setFormatIDs(ArrayOfIntsType value) {
        this.formatIDs = value;
    }

    public TableOfStringsType getValues() {
        return values;
    }

    public void setValues(TableOfStringsType value) {
        this.values = value;
    }
}
