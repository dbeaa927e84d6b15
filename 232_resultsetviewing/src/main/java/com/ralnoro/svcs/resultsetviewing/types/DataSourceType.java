/*
 * Names a database by its JDBC URI, kept as an XML attribute, and lists connection properties as
 * repeated Properties elements. Only the elements appear in propOrder, since attributes have no
 * order.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data source: the JDBC URI of a database and the properties of the connection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceType", propOrder = {"properties"})
public class DataSourceType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "URI")
    protected String URI;

    @XmlElement(name = "Properties")
    protected List<NameValuePairType> properties;

    public String getURI() {
        return URI;
    }

    public void setURI(String value) {
        this.URI = value;
    }

    // Lazily creates the list, so a data source sent without properties gives an empty list.
    // setProperties(null) only resets the list, which is created again on the next get.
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
