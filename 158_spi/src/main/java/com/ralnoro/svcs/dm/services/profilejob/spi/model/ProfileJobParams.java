/*
 * Mutable, serializable holder for profile job parameters that JAXB binds as profilejobparams;
 * setters store and getters return fields exactly as given.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="profilejobparams")
public class ProfileJobParams implements Serializable, IProfileJobParams {

    private static final long serialVersionUID = 4751282105532159742L;

    /**
     * Starts as null, not an empty list, so getColumns returns null until setColumns is called.
     */
    private List<ColumnMeta> _columns = null;
    private String _location;
    private String _name;
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#getLocation()
     */
    @Override
    public String getLocation() {
        return _location;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#setLocation(java.lang.String)
     */
    @Override
    public void setLocation(String value) {
        // No checks on location or name; null or empty values are stored as given.
        this._location = value;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#getName()
     */
    @Override
    public String getName() {
        return _name;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#setName(java.lang.String)
     */
    @Override
    public void setName(String name) {
        this._name = name;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#getColumns()
     */
    @Override
    public List<ColumnMeta> getColumns() {
        // Returns the stored list itself, not a copy, so changes made by a caller alter this
        // object's columns.
        return _columns;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams#setColumns(java.util.List)
     */
    @Override
    public void setColumns(List<ColumnMeta> columns) {
        // Keeps the caller's list reference; later changes to that list show through getColumns,
        // and passing null clears the columns.
        this._columns = columns;
    }

}
