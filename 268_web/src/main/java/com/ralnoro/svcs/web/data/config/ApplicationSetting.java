/*
 * Holds one name-value pair, and both parts marshal as XML attributes.
 */
package com.ralnoro.svcs.web.data.config;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One setting of an application: its name and value.
 */
public class ApplicationSetting
{
    private String name;
    private String value;

    /**
     * JAXB needs a no-argument constructor to create instances when it unmarshals.
     */
    public ApplicationSetting()
    {
    }

    public ApplicationSetting(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @XmlAttribute
    public String getName()
    {
        return name;
    }

    @XmlAttribute
    public String getValue()
    {
        return value;
    }
}
