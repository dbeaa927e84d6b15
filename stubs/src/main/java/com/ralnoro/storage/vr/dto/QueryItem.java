/*
 * Stand-in for the platform's value retriever query item: an item (such as a column) of a data
 * source whose values are retrieved, known in the configuration by its id; a data token stands
 * for a query already run.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryItem", propOrder = { "vrConfigId", "name", "dataSource", "dataToken" })
public class QueryItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "VRConfigId")
    private String vrConfigId;

    @XmlElement(name = "Name")
    private String name;

    @XmlElement(name = "DataSource")
    private DataSource dataSource;

    @XmlElement(name = "DataToken")
    private String dataToken;

    public String getVRConfigId()
    {
        return vrConfigId;
    }

    public void setVRConfigId(String vrConfigId)
    {
        this.vrConfigId = vrConfigId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    public String getDataToken()
    {
        return dataToken;
    }

    public void setDataToken(String dataToken)
    {
        this.dataToken = dataToken;
    }
}
