/*
 * JAXB-bound wrapper for one string: with field access and @XmlValue, an fType element's text maps
 * straight to value and back, with no attributes or children.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One field value of a raw data row.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fType", propOrder = {
    "value"
})
public class F
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
