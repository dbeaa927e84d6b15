/*
 * Stand-in for the platform's dynamic value retriever configuration: values queried from data
 * sources (query items and their properties) or read from metadata (metadata items), optionally
 * narrowed by a search.
 */
package com.ralnoro.storage.vr.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicValueRetrieverConfiguration", propOrder = { "dynamicSource", "queryItems", "queryProperties", "metadataItems", "search" })
public class DynamicValueRetrieverConfiguration extends ValueRetrieverConfiguration
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DynamicSource")
    private boolean dynamicSource;

    @XmlElement(name = "QueryItem")
    private List<QueryItem> queryItems = new ArrayList<QueryItem>();

    @XmlElement(name = "QueryProperty")
    private List<QueryProperty> queryProperties = new ArrayList<QueryProperty>();

    @XmlElement(name = "MetadataItem")
    private List<MetadataItem> metadataItems = new ArrayList<MetadataItem>();

    @XmlElement(name = "Search")
    private Search search;

    public boolean isDynamicSource()
    {
        return dynamicSource;
    }

    public void setDynamicSource(boolean dynamicSource)
    {
        this.dynamicSource = dynamicSource;
    }

    public List<QueryItem> getQueryItems()
    {
        return queryItems;
    }

    public List<QueryProperty> getQueryProperties()
    {
        return queryProperties;
    }

    public List<MetadataItem> getMetadataItems()
    {
        return metadataItems;
    }

    public Search getSearch()
    {
        return search;
    }

    public void setSearch(Search search)
    {
        this.search = search;
    }
}
