/*
 * Holds the settings for one column that takes part in a query: its unique name, data source,
 * value type, format, sort direction, label and flags for formatted and trimmed values. Every
 * field is read and written through plain accessors with no checks, so an unset field stays null
 * or false. Search support and the config id return fixed values and hold no state.
 */
package com.ralnoro.svcs.form.retriever.dto;

import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.storage.retriever.dto.MetadataItemInterface;
import com.ralnoro.storage.retriever.dto.QueryItemInterface;
import com.ralnoro.storage.retriever.dto.ValueDataType;

public class ColumnMetadata implements QueryItemInterface, MetadataItemInterface {

    private String _uniqueName;
    private ValueDataType _dataType;
    private String _format;
    private DataSourceInterface _dataSource;
    /**
     * This is the value that getItemTypeToRetrieve reports. It is set apart from _dataType, and
     * neither one is derived from the other.
     */
    private ValueDataType _itemTypeToRetrieve;
    private boolean _isFormattedValues;
    private boolean _trimValues;    
    /**
     * Kept as free text, and nothing here checks what it contains.
     */
    private String _sortDirection;
    private String _label;

    
    public ColumnMetadata(){ }

    /**
     * Fills only the data source and unique name. Type, format, label and sort direction stay null
     * and both flags stay false until their setters run.
     */
    public ColumnMetadata(DataSourceInterface ds, String uniqueName){
        this._dataSource = ds;
        this._uniqueName = uniqueName;
    }
    
    public String getUniqueName() {
        return _uniqueName;
    }

    public void setUniqueName(String _uniqueName) {
        this._uniqueName = _uniqueName;
    }
    
    public boolean isFormattedValues(){
        return _isFormattedValues;
    }

    public void setIsFormattedValues(boolean isFormattedValues){
        this._isFormattedValues = isFormattedValues;
    }
    
    public boolean getTrimValues(){
        return _trimValues;
    }
    
    public void setTrimValues(boolean trimValues){
        this._trimValues = trimValues;
    }
    
    public ValueDataType getDataType() {
        return _dataType;
    }
    
    public void setDataType(ValueDataType dataType) {
       this._dataType = dataType;
    }

    public String getFormat() {
        return _format;
    }
    
    public void setFormat(String format) {
       this._format = format;
    }

    public DataSourceInterface getDataSource(){
        return _dataSource;
    }
    
    public void setDataSource(DataSourceInterface ds) {
        this._dataSource = ds;
    }

    public String getLabel() {
        return _label;
    }

    public void setLabel(String label){
        _label = label;
    }

    @Override
    public ValueDataType getItemTypeToRetrieve() {
        return _itemTypeToRetrieve;
    }

    public void setItemTypeToRetrieve(ValueDataType valueDataType) {
        this._itemTypeToRetrieve = valueDataType;
    }

    public String getSortDirection() {
        return _sortDirection;
    }

    public void setSortDirection(String sortDirection) {
        this._sortDirection = sortDirection;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it is, so the copy refers to the same data source
        // object as this one. Later setter calls on either object do not change the other.
        ColumnMetadata clone = (ColumnMetadata) super.clone();
        return clone;
    }

    @Override
    public boolean isSearchable() {
        // Reports the column as searchable no matter what its type or settings are.
        return true;
    }

    @Override
    public String getVrConfigId() {
        // No config id is kept here, so this always returns null.
        return null;
    }

    @Override
    public void setVrConfigId(String vrConfigId) {
    }

}
