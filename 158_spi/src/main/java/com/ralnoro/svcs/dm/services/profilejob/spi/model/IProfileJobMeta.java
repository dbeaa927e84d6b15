/*
 * Job record with a name, location and content; the id has a getter but no setter here, so this
 * interface cannot change it.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileJobMeta {

    public int getId();

    public String getName();

    public void setName(String name);

    public String getLocation();

    public void setLocation(String location);

    public String getContent();

    public void setContent(String content);

}
