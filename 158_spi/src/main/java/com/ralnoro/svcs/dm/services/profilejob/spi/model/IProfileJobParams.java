/*
 * Input that IProfileJobService.create and update accept: a location, a name and a list of
 * ColumnMeta columns; Jackson records the concrete class under "@class".
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.util.List;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileJobParams {

    public String getLocation();

    public void setLocation(String location);

    public String getName();

    public void setName(String name);

    public List<ColumnMeta> getColumns(); 

    public void setColumns(List<ColumnMeta> columns); 

}
