/*
 * Stand-in for the platform's value retriever data source: its type (1 a table, 2 a cube, 4 an
 * information map, 8 an OLAP source) and where it is: the JDBC URL of its server and its name
 * there.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSource", propOrder = { "dataSourceType", "location", "name" })
public class DataSource implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DataSourceType")
    private long dataSourceType;

    @XmlElement(name = "Location")
    private String location;

    @XmlElement(name = "Name")
    private String name;

    public long getDataSourceType()
    {
        return dataSourceType;
    }

    public void setDataSourceType(long dataSourceType)
    {
        this.dataSourceType = dataSourceType;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
