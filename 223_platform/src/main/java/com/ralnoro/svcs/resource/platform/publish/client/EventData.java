package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

/**
 * Carries an event body as text plus a persisted flag.
 */
public class EventData
    extends Node
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected String eventBody;
    /**
     * A primitive boolean, so a new instance reads false until it is set.
     */
    protected boolean persisted;

    /**
     * Gets the value of the eventBody property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventBody() {
        return eventBody;
    }

    /**
     * Sets the value of the eventBody property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventBody(String value) {
        // Stored as given, with no parsing or size check.
        this.eventBody = value;
    }

    /**
     * Gets the value of the persisted property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isPersisted() {
        return persisted;
    }

    /**
     * Sets the value of the persisted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPersisted(boolean value) {
        this.persisted = value;
    }

}
