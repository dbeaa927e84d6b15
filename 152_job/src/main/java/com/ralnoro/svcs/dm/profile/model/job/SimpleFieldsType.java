/*
 * Maps simpleFieldsType, an element whose text content is held in value, with a required name
 * attribute and an optional bound-name attribute. All three are read and written as plain strings.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleFieldsType", propOrder = {
    "value"
})
public class SimpleFieldsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Because value is bound as the element's text, JAXB lets the other mapped fields here be
    // attributes only. Adding a child element field would stop the JAXB context from being built.
    @XmlValue
    protected String value;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    @XmlAttribute(name = "bound-name")
    @XmlSchemaType(name = "anySimpleType")
    protected String boundName;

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

    public String getBoundName() {
        return boundName;
    }

    public void setBoundName(String value) {
        this.boundName = value;
    }

}
