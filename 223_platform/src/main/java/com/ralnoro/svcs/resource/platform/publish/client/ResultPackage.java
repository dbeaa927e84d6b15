package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * It is itself an Entry, so it can sit inside another package's entries list.
 */
public class ResultPackage
    extends Entry
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected EventData eventData;
    /**
     * Typed List<Entry>, so it can hold any Entry subclass, including other ResultPackages.
     */
    protected List<Entry> entries;
    protected String name;
    /** The object type of a result package (48, ResultPackage). */
    protected long objectType;
    /**
     * Named with a leading underscore because abstract is a Java keyword.
     */
    protected String _abstract;
    protected Date expirationDateTime;
    protected Date creationDateTime;
    /**
     * A primitive, so it reads false until set. It is not derived from the entries list.
     */
    protected boolean nested;

    /**
     * Gets the value of the eventData property.
     * 
     * @return
     *     possible object is
     *     {@link EventData }
     *     
     */
    public EventData getEventData() {
        return eventData;
    }

    /**
     * Sets the value of the eventData property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventData }
     *     
     */
    public void setEventData(EventData value) {
        this.eventData = value;
    }

    /**
     * Gets the value of the entries property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Entry }
     * 
     * 
     */
    public List<Entry> getEntries() {
        // The first read stores an empty list, and later reads return that same list.
        if (entries == null) {
            entries = new ArrayList<Entry>();
        }
        return this.entries;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the expirationDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getExpirationDateTime() {
        return expirationDateTime;
    }

    /**
     * Sets the value of the expirationDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setExpirationDateTime(Date value) {
        // The Date is kept without a copy, so later changes to it by the caller show up here.
        this.expirationDateTime = value;
    }

    /**
     * Gets the value of the creationDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getCreationDateTime() {
        return creationDateTime;
    }

    /**
     * Sets the value of the creationDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setCreationDateTime(Date value) {
        this.creationDateTime = value;
    }

    /**
     * Gets the value of the nested property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNested() {
        return nested;
    }

    /**
     * Sets the value of the nested property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNested(boolean value) {
        this.nested = value;
    }

    /**
     * Sets the value of the entries property.
     * 
     * @param entries
     *     allowed object is
     *     {@link Entry }
     *     
     */
    public void setEntries(List<Entry> entries) {
        // Stores the caller's list. Null brings back lazy creation on the next getEntries().
        this.entries = entries;
    }


    public long getObjectType() {
        return objectType;
    }

    public void setObjectType(long value) {
        this.objectType = value;
    }

}
