package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response carrying the flow data as a single RowData value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowDataResponse", propOrder = {
    "rowData"
})
public class GetFlowDataResponse implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Declared required, but a response missing RowData still leaves rowData null, so callers must
    // check it.
    @XmlElement(name = "RowData", required = true)
    protected RowData rowData;

    /**
     * Gets the value of the rowData property.
     * 
     * @return
     *     possible object is
     *     {@link RowData }
     *     
     */
    public RowData getRowData() {
        return rowData;
    }

    /**
     * Sets the value of the rowData property.
     * 
     * @param value
     *     allowed object is
     *     {@link RowData }
     *     
     */
    public void setRowData(RowData value) {
        this.rowData = value;
    }

}
