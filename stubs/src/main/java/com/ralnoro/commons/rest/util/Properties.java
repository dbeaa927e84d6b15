/*
 * Stand-in for the platform's REST property list: named string values, as one element.
 */
package com.ralnoro.commons.rest.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "properties")
public class Properties
{
    private List<Property> properties = new ArrayList<Property>();

    public Properties()
    {
    }

    public Properties(List<Property> properties)
    {
        this.properties = properties;
    }

    @XmlElement(name = "property")
    public List<Property> getProperties()
    {
        return properties;
    }

    public void setProperties(List<Property> properties)
    {
        this.properties = properties;
    }

    public static class Property
    {
        private String name;
        private String value;

        public Property()
        {
        }

        public Property(String name, String value)
        {
            this.name = name;
            this.value = value;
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

        @XmlAttribute
        public String getValue()
        {
            return value;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }
}
