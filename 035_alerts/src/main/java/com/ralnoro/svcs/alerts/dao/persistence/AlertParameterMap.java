package com.ralnoro.svcs.alerts.dao.persistence;

import java.util.Arrays;
import java.util.List;

/**
 * Parameter map for request to find active alerts.
 */

public class AlertParameterMap {

    private String eventName;
    private List<String> attributes;

   /**
    * Null when built with the two-argument constructor. It is fixed after construction.
    */
   private final String dialect;

    public AlertParameterMap(String event, String[] attrs) {
        
        this(event, attrs, null);
    }

    public AlertParameterMap(String event, String[] attrs, String dialect) {

        this.eventName = event;
        this.attributes = generateAttributeList(attrs);
        this.dialect = dialect;
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Arrays.asList gives a fixed-size
     * view backed by the caller's array, so later writes to that array show through.
     */
    private List<String> generateAttributeList(String[] attributeArray) {
        if (null != attributeArray && attributeArray.length >= 1) {
            return Arrays.asList(attributeArray);
        }

        return null;
    }

    /**
     * @return the attributes
     */
    public List<String> getAttributes() {
        return attributes;
    }

    /**
     * @param attributeList the attributes to set
     */
    public void setAttributes(List<String> attributeList) {
        // Replaces the list outright. Null is accepted.
        this.attributes = attributeList;
    }

    /**
     * @return the eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * @param eventName the eventName to set
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
