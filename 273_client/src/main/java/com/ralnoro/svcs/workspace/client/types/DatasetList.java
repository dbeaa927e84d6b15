/*
 * Root element DatasetList: the names of datasets, each written as a DatasetName element, as
 * listDatasets returns them.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"datasetName"})
@XmlRootElement(name = "DatasetList")
public class DatasetList implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DatasetName")
    protected List<String> datasetName;

    // Creates an empty list on first read, so a response with no DatasetName elements reads as
    // empty rather than null.
    public List<String> getDatasetName() {
        if (datasetName == null) {
            datasetName = new ArrayList<String>();
        }
        return this.datasetName;
    }

    public void setDatasetName(List<String> value) {
        this.datasetName = value;
    }
}
