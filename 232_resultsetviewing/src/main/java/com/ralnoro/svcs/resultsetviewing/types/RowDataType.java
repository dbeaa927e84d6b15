/*
 * Holds the cells of one row, each written as a Cell element in list order.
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
 * The cells of a row.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowDataType", propOrder = {"cells"})
public class RowDataType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Cell")
    protected List<CellType> cells;

    // Created when first needed and returned as the same list; createResultSet does not use this
    // getter but hands over a presized list through setCells, with one cell per column in column
    // order.
    public List<CellType> getCells() {
        if (cells == null) {
            cells = new ArrayList<CellType>();
        }
        return this.cells;
    }

    public void setCells(List<CellType> value) {
        this.cells = value;
    }
}
