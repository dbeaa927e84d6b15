package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.resourcebase.client.ContentDestination;

import java.io.Serializable;

/**
 * Both subscriber lists start as empty ReferenceLists. The getters return non-null until a setter
 * passes null.
 */
public class Channel
    extends ContentObject
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Created eagerly, and the getter has no lazy fallback. After setContentSubscribers(null),
     * getContentSubscribers() returns null.
     */
    private ReferenceList<ContentSubscriber> contentSubscribers = new ReferenceList<ContentSubscriber>();
    private ReferenceList<EventSubscriber> eventSubscribers = new ReferenceList<EventSubscriber>();
    private ContentDestination contentDestination;
    /**
     * ContentSubscriber has its own davurlType. Nothing here copies one value into the other.
     */
    private String davurlType;
    /**
     * This is a Long here, while Subscriber holds deliveryTransport as a String. Moving a value
     * between them needs an explicit conversion.
     */
    private Long deliveryTransport;
    private String frequency;
    private String presentationLanguage;
    private String subject;

    /**
     * 
     * @return
     *     possible object is
     *     {@link ContentSubscriber }
     *     
     */
    public ReferenceList<ContentSubscriber> getContentSubscribers() {
        // Returns the live list, so adding or removing through it changes this channel.
        return contentSubscribers;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link EventSubscriber }
     *     
     */
    public ReferenceList<EventSubscriber> getEventSubscribers() {
        return eventSubscribers;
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
     * Gets the value of the davurlType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDAVURLType() {
        return davurlType;
    }

    /**
     * Sets the value of the davurlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDAVURLType(String value) {
        this.davurlType = value;
    }

    /**
     * Gets the value of the deliveryTransport property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDeliveryTransport() {
        return deliveryTransport;
    }

    /**
     * Sets the value of the deliveryTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDeliveryTransport(Long value) {
        this.deliveryTransport = value;
    }

    /**
     * Gets the value of the frequency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * Sets the value of the frequency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrequency(String value) {
        this.frequency = value;
    }

    /**
     * Gets the value of the presentationLanguage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPresentationLanguage() {
        return presentationLanguage;
    }

    /**
     * Sets the value of the presentationLanguage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPresentationLanguage(String value) {
        this.presentationLanguage = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Sets the value of the contentSubscribers property.
     * 
     * @param contentSubscribers
     *     allowed object is
     *     {@link ContentSubscriber }
     *     
     */
    public void setContentSubscribers(ReferenceList<ContentSubscriber> contentSubscribers) {
        // Replaces the list reference without copying, so the caller's list becomes this channel's
        // list. Null is accepted and stored as is.
        this.contentSubscribers = contentSubscribers;
    }

    /**
     * Sets the value of the eventSubscribers property.
     * 
     * @param eventSubscribers
     *     allowed object is
     *     {@link EventSubscriber }
     *     
     */
    public void setEventSubscribers(ReferenceList<EventSubscriber> eventSubscribers) {
        // Same rule as setContentSubscribers: there is no copy, and null is stored as is.
        this.eventSubscribers = eventSubscribers;
    }

}
