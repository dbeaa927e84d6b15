/*
 * Request for a new dataset: a required name, an optional options string and the columns, each a
 * DatasetColumnType, written in that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDatasetType", propOrder = {"datasetName", "options", "columns"})
public class CreateDatasetType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // DatasetName is required in the schema, but nothing here checks that it is set.
    @XmlElement(name = "DatasetName", required = true)
    protected String datasetName;

    @XmlElement(name = "Options")
    protected String options;

    @XmlElement(name = "Columns")
    protected List<DatasetColumnType> columns;

    public String getDatasetName() {
        return datasetName;
    }

    public void setDatasetName(String value) {
        this.datasetName = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }

    // Returns the live list, creating it empty on first use. The caller describes the dataset by
    // adding DatasetColumnType entries to it.
    public List<DatasetColumnType> getColumns() {
        if (columns == null) {
            columns = new ArrayList<DatasetColumnType>();
        }
        return this.columns;
    }

    public void setColumns(List<DatasetColumnType> value) {
        this.columns = value;
    }
}
