/*
 * Contract for one profiled column: its id and name, owning table id, row count, type, version
 * date, and two lists of value/count entries.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileColumnData {

    public String getId();

    public void setId(String id);

    public int getTableId();

    public void setTableId(int tableId);

    public String getName();

    public void setName(String name);

    public int getRowCount();

    public void setRowCount(int rowCount);

    public String getColumnType();

    public void setColumnType(String type);

    public Date getVersionDate();

    public void setVersionDate(Date versionDate);

    public List<IProfileColumnValue> getColumnValues();

    public void setColumnValues(List<IProfileColumnValue> values);

    public List<IProfileColumnIdentity> getColumnIdentities();

    public void setColumnIdentities(List<IProfileColumnIdentity> identities);

}
