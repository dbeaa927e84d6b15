/*
 * Carries one user preference as a name and value pair that JAXB can bind as a root XML element;
 * both fields stay null until set.
 */
package com.ralnoro.svcs.dm.shared.rest.wip;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One preference of a user: its name and value.
 */
@XmlRootElement
public class PreferenceData {

    private String key;

    private String value;

    /**
     * JAXB needs this no-argument constructor to create the object before it fills the fields
     * through the setters.
     */
    public PreferenceData() {}

    public PreferenceData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
