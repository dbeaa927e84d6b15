/*
 * Pairs a column's metadata with a sort order string; the order is stored as any string, including
 * null, since no allowed values are enforced here.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

/**
* Bean to hold the information for a Sort By Column.
*/
public class SortByColumn implements ISortByColumn {
    private ColumnMeta _column;
    private String _order;
    
    public ColumnMeta getColumn() {
        return _column;
    }

    public void setColumn(ColumnMeta value) {
        _column = value;
    }
    
    public String getOrder() {
        return _order;
    }

    public void setOrder(String order){
        this._order = order;
    }
}
