package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One identity (kind of content, such as a phone number or a name) found in a column, with the
 * number of the column's values that have it.
 */
@XmlRootElement(name = "profilecolumnidentity")
public class ProfileColumnIdentity implements IProfileColumnIdentity, Serializable {

    private static final long serialVersionUID = 1L;

    private String value;
    private Integer count;

    public ProfileColumnIdentity() {}

    public ProfileColumnIdentity(String value, Integer count) {
        this.value = value;
        this.count = count;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Integer getCount() {
        return this.count;
    }

    @Override
    public void setCount(Integer freq) {
        this.count = freq;
    }
}
