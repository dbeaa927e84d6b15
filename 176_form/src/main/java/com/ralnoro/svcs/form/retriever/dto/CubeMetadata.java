/*
 * Holds the settings for one query item tied to a cube: the cube itself, a unique name, a label, a
 * value type, a format, a data source, a sort direction and flags for formatted and trimmed
 * values. Most accessors just store or return their field. setFormat also turns on the
 * formatted-values flag, so a caller who wants unformatted output must call
 * setIsFormattedValues(false) after setFormat. getLabel falls back to the unique name when no
 * label is set. The item always reports itself as searchable and keeps no config id.
 */
package com.ralnoro.svcs.form.retriever.dto;

import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.storage.retriever.dto.MetadataItemInterface;
import com.ralnoro.storage.retriever.dto.QueryItemInterface;
import com.ralnoro.storage.retriever.dto.ValueDataType;

public class CubeMetadata implements QueryItemInterface, MetadataItemInterface {

    /**
     * Only setCube and getCube touch this field, and nothing else in this class reads it.
     */
    private Cube _cube;
    private String _uniqueName;
    private String _label;
    private ValueDataType _dataType;
    private String _format;
    private DataSourceInterface _dataSource;
    private ValueDataType _itemTypeToRetrieve;
    private boolean _isFormattedValues;
    private boolean _trimValues;
    /**
     * Kept as free text, and nothing here checks what it contains.
     */
    private String _sortDirection;


    public String getUniqueName() {
        return _uniqueName;
    }

    public void setUniqueName(String _uniqueName) {
        this._uniqueName = _uniqueName;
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
        // Setting a format marks the values as formatted, unless it is explicitly set after this anyway
        setIsFormattedValues(true);  
    }

    public DataSourceInterface getDataSource(){
        return _dataSource;
    }

    public void setDataSource(DataSourceInterface ds) {
        this._dataSource = ds;
    }

    public String getLabel() {
        // Example: if the label is null and the unique name is "[Sales]", this returns "[Sales]".
        // After setLabel("Sales") it returns "Sales". If both are null it returns null.
        return _label != null ? _label : _uniqueName;
    }

    @Override
    public ValueDataType getItemTypeToRetrieve() {
        return _itemTypeToRetrieve;
    }

    public void setDataSource(ValueDataType valueDataType) {
        this._itemTypeToRetrieve = valueDataType;
    }

    public boolean isFormattedValues() {
        return _isFormattedValues;
    }

    public void setIsFormattedValues(boolean isFormattedValues) {
        this._isFormattedValues = isFormattedValues;
    }

    public boolean getTrimValues() {
        return _trimValues;
    }

    public void setTrimValues(boolean trimValues) {
        this._trimValues = trimValues;
    }

    public String getSortDirection() {
        return _sortDirection;
    }

    public void setSortDirection(String sortDirection) {
        this._sortDirection = sortDirection;
    }

    public void setCube(Cube cube) {
        _cube = cube;
    }

    public Cube getCube() {
        return _cube;
    }

    public void setLabel(String label) {
            _label = label;
        }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so the clone shares the same cube and data source objects with
        // this one.
        CubeMetadata clone = (CubeMetadata) super.clone();
        return clone;
    }

    @Override
    public boolean isSearchable() {
        // Always searchable, whatever the cube or settings are.
        return true;
    }

    @Override
    public String getVrConfigId() {
        // No config id is stored, so this always returns null.
        return null;
    }

    @Override
    public void setVrConfigId(String vrConfigId) {
    }

}
