/*
 * Wraps a list of connection properties, each a name-value pair that JAXB fills from a repeated
 * Properties element by direct field access.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The properties of a connection to a data source.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourcePropertiesType", propOrder = {"properties"})
public class DataSourcePropertiesType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Properties")
    protected List<NameValuePairType> properties;

    // Never returns null: an absent or cleared list is replaced with a new empty one. The caller
    // edits the held list in place.
    public List<NameValuePairType> getProperties() {
        if (properties == null) {
            properties = new ArrayList<NameValuePairType>();
        }
        return this.properties;
    }

    public void setProperties(List<NameValuePairType> value) {
        this.properties = value;
    }
}
