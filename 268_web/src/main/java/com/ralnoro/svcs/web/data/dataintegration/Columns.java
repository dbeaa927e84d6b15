/*
 * Wraps a collection of ColumnData as a "columns" root element whose entries are written as
 * repeated "column" children.
 */
package com.ralnoro.svcs.web.data.dataintegration;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "columns")
public class Columns {
    Collection<ColumnData> columns;

    public Columns() {
        columns = new ArrayList<ColumnData>();
    }

    /**
     * Keeps the given collection itself, so later changes by the caller show in the marshalled
     * output; a null argument leaves the getter returning null.
     */
    public Columns(Collection<ColumnData> columns) {
        this.columns = columns;
    }

    /**
     * @return the columns
     */
    @XmlElement(name = "column")
    public Collection<ColumnData> getColumns() {
        return columns;
    }

    /**
     * @param columns the columns to set
     */
    public void setColumns(Collection<ColumnData> columns) {
        this.columns = columns;
    }
}
