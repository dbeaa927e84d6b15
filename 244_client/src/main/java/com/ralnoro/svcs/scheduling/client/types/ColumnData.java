/*
 * Carries the column values of one row as a JAXB-bound list, written as repeated Columns elements.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a flow's data (RowData): the values of its columns, in column order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnData", propOrder = {
    "columns"
})
public class ColumnData implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Columns")
    protected List<String> columns;

    // Creates an empty list on first access, so the result is never null and adding to it changes
    // this row; a row unmarshalled without Columns elements also gets an empty list here.
    public List<String> getColumns() {
        if (columns == null) {
            columns = new ArrayList<String>();
        }
        return this.columns;
    }

    // Stores the given list itself, null included; a later getColumns call then replaces null with
    // a new empty list.
    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

}
