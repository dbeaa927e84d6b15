package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.resourcebase.client.ContentDestination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds a channel reference, publisher, destination, properties, display text and an expiration
 * date.
 */
public class PublishPackage
    extends ContentObject
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * A Reference, not the Channel itself, so the package does not carry the channel's fields.
     */
    private Reference<Channel> channel;
    private String publisher;
    private ContentDestination contentDestination;
    /**
     * Null until getProperties() or setProperties() runs.
     */
    private List<MultiValueAttribute> properties;
    /**
     * Named with a leading underscore because abstract is a Java keyword. The accessors use the
     * plain name Abstract.
     */
    private String _abstract;
    private String displayDescription;
    private String displayName;
    /**
     * Date is mutable and is stored without a copy. If the caller changes its Date afterwards,
     * this package changes too.
     */
    private Date expirationDate;
    private String publisherAlias;

    /**
     * Gets the value of the channel property.
     * 
     * @return
     *     possible object is
     *     {@link Channel }
     *     
     */
    public Reference<Channel> getChannel() {
        return channel;
    }

    /**
     * Sets the value of the channel property.
     * 
     * @param value
     *     allowed object is
     *     {@link Channel }
     *     
     */
    public void setChannel(Reference<Channel> value) {
        this.channel = value;
    }

    /**
     * Gets the value of the publisher property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPublisher() {
        return publisher;
    }

    /**
     * Sets the value of the publisher property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPublisher(String value) {
        this.publisher = value;
    }

    /**
     * Gets the value of the contentDestination property.
     * 
     * @return
     *     possible object is
     *     {@link ContentDestination }
     *     
     */
    public ContentDestination getContentDestination() {
        return contentDestination;
    }

    /**
     * Sets the value of the contentDestination property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentDestination }
     *     
     */
    public void setContentDestination(ContentDestination value) {
        this.contentDestination = value;
    }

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
        // The first read installs an empty list, which is kept and returned on later calls.
        if (properties == null) {
            properties = new ArrayList<MultiValueAttribute>();
        }
        return this.properties;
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
     * Gets the value of the displayDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayDescription() {
        return displayDescription;
    }

    /**
     * Sets the value of the displayDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayDescription(String value) {
        this.displayDescription = value;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the expirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getExpirationDate() {
        // Returns the stored Date itself, so calling setTime on it changes this package.
        return expirationDate;
    }

    /**
     * Sets the value of the expirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setExpirationDate(Date value) {
        this.expirationDate = value;
    }

    /**
     * Gets the value of the publisherAlias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPublisherAlias() {
        return publisherAlias;
    }

    /**
     * Sets the value of the publisherAlias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPublisherAlias(String value) {
        this.publisherAlias = value;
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
        // Keeps the caller's list reference. Null is replaced by an empty list on the next
        // getProperties().
        this.properties = properties;
    }

}
