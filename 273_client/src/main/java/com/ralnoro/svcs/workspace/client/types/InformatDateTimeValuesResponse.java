/*
 * Carries a TableOfDatesType under the InformatDateTimeValuesResponse root element, unlike the
 * character response, which returns strings.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"values"})
@XmlRootElement(name = "InformatDateTimeValuesResponse")
public class InformatDateTimeValuesResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema only: the field is null until set or unmarshalled, and JAXB leaves it
    // null when the element is missing.
    @XmlElement(name = "Values", required = true)
    protected TableOfDatesType values;

    public TableOfDatesType getValues() {
        return values;
    }

    public void setValues(TableOfDatesType value) {
        this.values = value;
    }
}
