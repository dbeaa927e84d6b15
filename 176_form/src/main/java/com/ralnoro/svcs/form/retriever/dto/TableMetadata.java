/*
 * Describes a table as a metadata item: its name, location path, type, data source and the item
 * type to retrieve, each stored through a plain setter. It does not implement the query-item
 * interface, unlike the column and cube classes. Its clone swaps the shared data source for that
 * source's own clone, and then sets the item type on the copy.
 */
package com.ralnoro.svcs.form.retriever.dto;

import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.storage.retriever.dto.MetadataItemInterface;
import com.ralnoro.storage.retriever.dto.ValueDataType;

public class TableMetadata implements MetadataItemInterface {
    private String _location; 
    private DataSourceInterface _dataSource;
    private String _name;
    /**
     * Set through setType. This is separate from _itemTypeToRetrieve, which is the value
     * getItemTypeToRetrieve reports.
     */
    private ValueDataType _type;
    private ValueDataType _itemTypeToRetrieve;

    public TableMetadata() {
    }

    public String getName() {
        return _name;
    }
    
    public void setName(String name) {
        this._name = name;
    }
    
    public String getLocation() {
        return _location;
    }
    
    /**
     * Stores the given table path as the location without checking its form.
     */
    public void setLocation(String tablePath) {
        this._location = tablePath;
    }
    
    public void setType(ValueDataType libraryType) {
        this._type = libraryType;
    }
    
    public ValueDataType getType() {
        return _type;
    }

    public DataSourceInterface getDataSource(){
        return _dataSource;
    }
    
    public void setDataSource(DataSourceInterface ds) {
        this._dataSource = ds;
    }

    @Override
    public ValueDataType getItemTypeToRetrieve() {
        return _itemTypeToRetrieve;
    }

    public void setItemToRetrieve(ValueDataType valueDataType) {
        _itemTypeToRetrieve = valueDataType;
}

    @Override
    public Object clone() throws CloneNotSupportedException {
        TableMetadata clone = (TableMetadata) super.clone();
        // super.clone leaves the data source shared. A non-null source is replaced by what its
        // clone returns, so the copy stops holding the same reference. A null source stays null.
        DataSourceInterface ds = this.getDataSource();
        if (ds != null)
            clone.setDataSource((DataSourceInterface) ds.clone());
        clone.setItemToRetrieve(this.getItemTypeToRetrieve());
        return clone;
    }

    public static void main(String[] args) {
    }

}
