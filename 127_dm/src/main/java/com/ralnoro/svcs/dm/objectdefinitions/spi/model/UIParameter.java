package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named parameter of a predicate (for example IsCaseInsensitive): name and type are written as
 * attributes, the value as an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameterType", propOrder = {
    "value"
})
@XmlRootElement(name = "parameter")
public class UIParameter {

    protected String value;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String type;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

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

}
