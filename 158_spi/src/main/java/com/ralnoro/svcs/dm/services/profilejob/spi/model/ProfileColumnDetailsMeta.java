/*
 * Mutable implementation of IProfileColumnDetailsMeta for JAXB and Java serialization: each setter
 * stores its argument unchanged in an underscore-prefixed field and each getter returns that
 * field. Nothing is validated, trimmed or copied, so a null passed to a setter comes back as null,
 * and an unset _tableId reads as 0.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/* The view object class to represent the data pulled from the Dmprofilecolumns table in the database.*/
@XmlRootElement(name = "profilecolumndetails")
public class ProfileColumnDetailsMeta implements IProfileColumnDetailsMeta, Serializable {

    /**
     * Same number as ProfileColumnData's serialVersionUID; Java serialization compares it only
     * against streams of this same class.
     */
    private static final long serialVersionUID = 5049458086015037937L;
    
    private String _columnName;
    /**
     * The column id is a String, unlike the int table id, and is stored without any format check.
     */
    private String _columnId;
    /**
     * Plain int, so there is no unset state: 0 is both the default and a storable id.
     */
    private int _tableId;
    /**
     * Frequency and pattern content are kept as opaque strings; no parsing happens here, so
     * whatever format the caller supplies is returned as is.
     */
    private String _freqContent;
    private String _patternContent;

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#getColumnName()
     */
    @Override
    public String getColumnName() {
        return this._columnName;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#setColumnName(java.lang.String)
     */
    @Override
    public void setColumnName(String name) {
        this._columnName = name;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#getColumnId()
     */
    @Override
    public String getColumnId() {
        return this._columnId;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#setColumnId(java.lang.String)
     */
    @Override
    public void setColumnId(String id) {
        this._columnId = id;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#getTableId()
     */
    @Override
    public int getTableId() {
        return this._tableId;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#setTableId(int)
     */
    @Override
    public void setTableId(int id) {
        // Accepts any int; nothing here checks that a table with this id exists.
        this._tableId = id;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#getFreqContent()
     */
    @Override
    public String getFreqContent() {
        return this._freqContent;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#setFreqContent(java.lang.String)
     */
    @Override
    public void setFreqContent(String content) {
        this._freqContent = content;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#getPatternContent()
     */
    @Override
    public String getPatternContent() {
        return this._patternContent;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta#setPatternContent(java.lang.String)
     */
    @Override
    public void setPatternContent(String content) {
        this._patternContent = content;
    }

}
