/*
 * Bundles a result set's metadata with its rows, written in that order as the Metadata element and
 * then the Rows elements.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A whole result set: its metadata and its rows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetType", propOrder = {"metadata", "rows"})
public class ResultSetType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Metadata")
    protected ResultSetMetadataType metadata;

    // Each Rows element holds one RowType; createResultSet appends rows here in the order it reads
    // them, numbered from 1.
    @XmlElement(name = "Rows")
    protected List<RowType> rows;

    public ResultSetMetadataType getMetadata() {
        return metadata;
    }

    public void setMetadata(ResultSetMetadataType value) {
        this.metadata = value;
    }

    // Created when first needed and returned as the same list; setRows swaps in a different list,
    // so a list fetched earlier no longer belongs to this object.
    public List<RowType> getRows() {
        if (rows == null) {
            rows = new ArrayList<RowType>();
        }
        return this.rows;
    }

    public void setRows(List<RowType> value) {
        this.rows = value;
    }
}
