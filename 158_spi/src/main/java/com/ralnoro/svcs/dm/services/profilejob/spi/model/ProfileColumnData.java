/*
 * Mutable, JAXB- and Java-serializable implementation of IProfileColumnData; every getter returns
 * the field its setter stored, with no copying or validation, so lists passed in stay shared with
 * the caller.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "profilecolumndata")
public class ProfileColumnData implements IProfileColumnData, Serializable {

    private static final long serialVersionUID = 5049458086015037937L;

    private String name;
    private String id;
    /**
     * Backs getRowCount and setRowCount; stays 0 until set.
     */
    private int count;
    private int tableId;
    /**
     * Backs getColumnType and setColumnType.
     */
    private String type;
    private Date versionDate;
    /**
     * Both lists stay null until a setter runs, so readers must handle null as well as empty.
     */
    private List<IProfileColumnValue> values;
    private List<IProfileColumnIdentity> identities;

    @Override
    @XmlAnyElement
    public List<IProfileColumnValue> getColumnValues() {
        return this.values;
    }

    @Override
    public void setColumnValues(List<IProfileColumnValue> values) {
        this.values = values;
    }

    @Override
    public String getColumnType() {
        return this.type;
    }

    @Override
    public void setColumnType(String value) {
        this.type = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getTableId() {
        return tableId;
    }

    @Override
    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    @Override
    public int getRowCount() {
        return this.count;
    }

    @Override
    public void setRowCount(int count) {
        this.count = count;
    }

    @Override
    public Date getVersionDate() {
        return this.versionDate;
    }

    @Override
    public void setVersionDate(Date value) {
        this.versionDate = value;
    }

    @Override
    @XmlAnyElement
    public List<IProfileColumnIdentity> getColumnIdentities() {
        return identities;
    }

    @Override
    public void setColumnIdentities(List<IProfileColumnIdentity> identities) {
        this.identities = identities;
    }

}
