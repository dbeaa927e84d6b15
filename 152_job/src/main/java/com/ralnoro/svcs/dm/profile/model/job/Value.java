/*
 * JAXB binding for a valueType element: the text content becomes value and an optional position
 * attribute becomes position, both strings.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A value of a row (an outlier) with its position.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valueType", propOrder = {
    "value"
})
public class Value
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlValue
    protected String value;
    // Unlike the name attributes in Metric and Option this one is not required, so position is
    // null when the attribute is missing.
    @XmlAttribute
    protected String position;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String value) {
        this.position = value;
    }

}
