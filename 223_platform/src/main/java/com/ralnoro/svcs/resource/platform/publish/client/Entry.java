package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for the publish entry types. The properties list, description, entity key and read-only
 * flag live here.
 */
public class Entry
    extends Node
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Null until getProperties() or setProperties() runs, so read it through the getter.
     */
    protected List<MultiValueAttribute> properties;
    protected String description;
    protected String entityKey;
    /**
     * A primitive, so it defaults to false and cannot be left unset.
     */
    protected boolean readOnly;

    /**
     * Gets the value of the properties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MultiValueAttribute }
     * 
     * 
     */
    public List<MultiValueAttribute> getProperties() {
        // The first call installs an empty ArrayList, which later calls return again.
        if (properties == null) {
            properties = new ArrayList<MultiValueAttribute>();
        }
        return this.properties;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the entityKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityKey() {
        return entityKey;
    }

    /**
     * Sets the value of the entityKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityKey(String value) {
        this.entityKey = value;
    }

    /**
     * Gets the value of the readOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets the value of the readOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param properties
     *     allowed object is
     *     {@link MultiValueAttribute }
     *     
     */
    public void setProperties(List<MultiValueAttribute> properties) {
        // Keeps the caller's list without copying. Null resets it to lazy creation on the next
        // getProperties().
        this.properties = properties;
    }

}
