package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import org.codehaus.jackson.annotate.JsonTypeInfo;

/* The view object class to represent the data pulled from the Dmprofilecolumns table in the database.*/
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileColumnDetailsMeta {

    
    public String getColumnName();

    public void setColumnName(String name);

    public String getColumnId();

    public void setColumnId(String id);

    
    public int getTableId();

    
    public void setTableId(int id);

    
    public String getFreqContent();

    
    public void setFreqContent(String content);

    
    public String getPatternContent();

    
    public void setPatternContent(String content);
}
