/*
 * Holds a source table and the name of the target table it maps to, as two plain mutable fields
 * that start null and are stored as given, with no checks.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

public class LASRtargetTable implements ILASRtargetTable {
    Table _sourceTable ;                                   //The source table
    String _targetTableName ;                              //Target LASR table name
        
    public Table getSourceTable() {
        return _sourceTable ;
    }

    public void setSourceTable(Table value) {
        _sourceTable = value ;
    }
    
    public String getTargetTableName() {
        return _targetTableName ;
    }

    public void setTargetTableName(String value) {
        _targetTableName = value ;
    }
}
