/*
 * Wraps a list of ColumnData entries, each marshalled as a repeated Row element, so a list of
 * three entries yields three Row elements. getRows never returns null, and setRows replaces the
 * list reference outright.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowData", propOrder = {
    "rows"
})
public class RowData implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Row")
    protected List<ColumnData> rows;

    /**
     * Row - a list of cell values
     */
    public List<ColumnData> getRows() {
        // Lazily creates an empty list, so callers can add to the result directly even when no Row
        // elements were unmarshalled or setRows was passed null.
        if (rows == null) {
            rows = new ArrayList<ColumnData>();
        }
        return this.rows;
    }
    public void setRows(List<ColumnData> rows) {
        this.rows = rows;
    }

}
