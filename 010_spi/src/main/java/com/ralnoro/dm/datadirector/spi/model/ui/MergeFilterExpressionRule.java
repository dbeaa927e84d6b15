/*
 * Pairs a table with an in-table flag and a connector string, each kept as a plain mutable field
 * with no validation.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

public class MergeFilterExpressionRule implements IMergeFilterExpressionRule {
    private Table _table;
    private boolean _inTable;
    /**
     * Stored as any string, including null, since no set of allowed connectors is enforced here.
     */
    private String _connector;
    
    public Table getTable() {
        return _table;
    }
    public void setTable(Table value) {
        _table = value ;
    }
    
    public boolean getInTable() {
        return _inTable;
    }
    public void setInTable(boolean value) {
        _inTable = value ;
    }
    
    public String getConnector() {
        return _connector;
    }
    public void setConnector(String value) {
        _connector = value ;
    }

}
