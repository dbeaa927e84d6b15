package com.ralnoro.svcs.plugins.config.editors.persisters;

/**
 * Covers how properties need to be defined as well as
 * allowing the saving of the custom properties
 */
public interface PropertyPersister {
    
    /**
     * Persist the property with the given name,
     * effectively updating the DLO's property with the 
     * given new value.
     * @param name
     * @param value
     */
    void persist(String name, String value, int propertyType);
}
