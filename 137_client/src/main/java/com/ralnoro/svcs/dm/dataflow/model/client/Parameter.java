/*
 * Binds a parameter to XML as a root parameter element whose name and type are attributes and
 * whose value is the element's text, so it can be read and written with JAXB and also serialized.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Field access makes JAXB bind the annotated fields directly, so the getters and setters play no
 * part in the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameterType")
@XmlRootElement(name = "parameter")
public class Parameter implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String type;
    /**
     * With an XmlValue field, JAXB allows the class only attribute fields besides it, so a child
     * element added here would be rejected.
     */
    @XmlValue
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
