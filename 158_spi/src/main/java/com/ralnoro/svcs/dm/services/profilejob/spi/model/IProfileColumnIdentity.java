/*
 * Value and Integer count pair; @JsonTypeInfo makes Jackson store the concrete class under
 * "@class".
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileColumnIdentity {

    public String getValue();

    void setValue(String value);

    public Integer getCount();

    public void setCount(Integer freq);

}
