/*
 * Serializable, JAXB-bound value/count pair with an outlier flag, built either empty for
 * frameworks or fully through the three-argument constructor.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "profilecolumnvalue")
public class ProfileColumnValue implements IProfileColumnValue, Serializable {

    private static final long serialVersionUID = -2332301541097818553L;

    private String value;
    /**
     * Integer rather than int, so a count can be null; callers unboxing getCount to int then get a
     * NullPointerException.
     */
    private Integer count;
    private boolean isOutlier;

    /**
     * No-argument constructor that JAXB needs to create instances before calling setters.
     */
    public ProfileColumnValue() {}

    public ProfileColumnValue(String value, Integer count, boolean isOutlier) {
        this.value = value;
        this.count = count;
        this.isOutlier = isOutlier;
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

    @Override
    public boolean isOutlier() {
        return this.isOutlier;
    }

    @Override
    public void setOutlier(boolean isOutlier) {
        this.isOutlier = isOutlier;
    }

}
