/*
 * Holds the named XML type FormatDateTimeValuesType: an ArrayOfIntsType of format IDs followed by
 * a TableOfDatesType of values. Both are required by the schema and stored by reference, and no
 * check ties the two together.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormatDateTimeValuesType", propOrder = {"formatIDs", "values"})
public class FormatDateTimeValuesType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "FormatIDs", required = true)
    protected ArrayOfIntsType formatIDs;

    // A null table is omitted from the XML despite the required flag; the setter does no
    // validation.
    @XmlElement(name = "Values", required = true)
    protected TableOfDatesType values;

    public ArrayOfIntsType getFormatIDs() {
        return formatIDs;
    }

    public void setFormatIDs(ArrayOfIntsType value) {
        this.formatIDs = value;
    }

    public TableOfDatesType getValues() {
        return values;
    }

    public void setValues(TableOfDatesType value) {
        this.values = value;
    }
}
