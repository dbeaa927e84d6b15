package com.ralnoro.svcs.web.data.content;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A named, typed value of a validation request, such as the name to validate. In JSON it is read by
 * ValidationPropertyDeserializer, which makes the value's text from its type.
 */
@JsonDeserialize(using = ValidationPropertyDeserializer.class)
public class ValidationProperty
{
    private String name;
    private String value;
    private ValidationPropertyType type;

    public ValidationProperty()
    {
    }

    public ValidationProperty(String name, String value, ValidationPropertyType type)
    {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @XmlAttribute
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @XmlElement
    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @XmlAttribute
    public ValidationPropertyType getType()
    {
        return type;
    }

    public void setType(ValidationPropertyType type)
    {
        this.type = type;
    }
}
