/*
 * JAXB-bound operand element: an optional column, any number of dates and a text value as child
 * elements in that order, plus three string attributes. Each field has a getter and setter, except
 * the date list, which is created on demand and changed in place.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operandType", propOrder = {
        "column",
        "dates",
        "value"
})
@XmlRootElement(name = "operand")
public class Operand implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlElement(name = "column")
    protected Column column;
    // Each calendar becomes its own repeated <date> element with no wrapper element, so the XML
    // name differs from the field name.
    @XmlElement(name = "date")
    protected List<XMLGregorianCalendar> dates;
    @XmlElement(name = "value")
    protected String value;
    // An unnamed @XmlAttribute takes the field's name, so the three attributes are written as
    // type, expressionType and reference.
    @XmlAttribute
    protected String type;
    @XmlAttribute
    protected String expressionType;
    @XmlAttribute
    protected String reference;

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column value) {
        this.column = value;
    }

    // No setter exists. The returned object is the field itself, so callers add to and remove from
    // it directly. A null field is replaced with an empty list on the first call, so this getter
    // never returns null.
    public List<XMLGregorianCalendar> getDates() {
        if (dates == null) {
            dates = new ArrayList<XMLGregorianCalendar>();
        }
        return this.dates;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(String value) {
        this.expressionType = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

}
