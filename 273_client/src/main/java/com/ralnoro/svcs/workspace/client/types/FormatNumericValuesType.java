/*
 * Holds the named XML type FormatNumericValuesType: an ArrayOfIntsType of format IDs followed by a
 * TableOfNumericsType of values. Both are required and held by reference, and no check ties the
 * two together.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormatNumericValuesType", propOrder = {"formatIDs", "values"})
public class FormatNumericValuesType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "FormatIDs", required = true)
    protected ArrayOfIntsType formatIDs;

    // The required flag is not enforced by the setter; a null table is simply omitted when
    // marshalled.
    @XmlElement(name = "Values", required = true)
    protected TableOfNumericsType values;

    public ArrayOfIntsType getFormatIDs() {
        return formatIDs;
    }

    public void setFormatIDs(ArrayOfIntsType value) {
        this.formatIDs = value;
    }

    public TableOfNumericsType getValues() {
        return values;
    }

    public void setValues(TableOfNumericsType value) {
        this.values = value;
    }
}
