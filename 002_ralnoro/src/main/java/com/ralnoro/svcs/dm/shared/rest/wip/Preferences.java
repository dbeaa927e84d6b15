/*
 * JAXB root element that holds a collection of PreferenceData entries. It is built either by the
 * no-argument constructor plus the setter, or by the one-argument constructor.
 */
package com.ralnoro.svcs.dm.shared.rest.wip;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * Simple JAXB class for marshaling a collection of {@link PreferenceData}s.
 *
 */
@XmlRootElement
public class Preferences {

    private Collection<PreferenceData> entries;
    
    public Preferences() {}
    
    public Preferences(Collection<PreferenceData> entries) {
        this.entries = entries;
    }
    
    /**
     * Each entry in the collection is written as its own preference element.
     */
    @XmlElement(name="preference")
    public Collection<PreferenceData> getPreferences() {
        return entries;
    }
    
    public void setPreferences(Collection<PreferenceData> entries) {
        this.entries = entries;
    }
}
