/*
 * Stand-in for the platform's value retriever column value item: the values retrieved for one
 * item of a configuration (a query item or a metadata item), known by its id.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnValueItem", propOrder = { "vrConfigId", "rowData" })
public class ColumnValueItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "VRConfigId")
    private String vrConfigId;

    @XmlElement(name = "RowData")
    private List<Object> rowData = new ArrayList<Object>();

    public ColumnValueItem()
    {
    }

    public ColumnValueItem(String vrConfigId, List<Object> rowData)
    {
        this.vrConfigId = vrConfigId;
        this.rowData = rowData;
    }

    public String getVRConfigId()
    {
        return vrConfigId;
    }

    public List<Object> getRowData()
    {
        return rowData;
    }
}
