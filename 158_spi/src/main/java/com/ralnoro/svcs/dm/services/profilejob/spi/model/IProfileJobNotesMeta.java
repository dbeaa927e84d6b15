/*
 * Notes record holding an int id and a content string, both settable; Jackson records the concrete
 * class under "@class".
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileJobNotesMeta {

    public int getId();

    public void setId(int id);

    public String getContent();

    public void setContent(String content);

}
