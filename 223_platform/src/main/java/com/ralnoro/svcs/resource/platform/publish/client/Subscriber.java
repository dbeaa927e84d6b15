package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.resourcebase.client.ContentDestination;

import java.io.Serializable;

/**
 * Base for content and event subscribers. It holds the channels, a queue reference, a destination
 * and a transport.
 */
public class Subscriber
    extends ContentObject
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected String person;
    /**
     * Not initialized, so getChannels() returns null until setChannels runs. Channel's lists start
     * empty instead.
     */
    protected ReferenceList<Channel> channels;
    /**
     * A Reference to the queue, not the queue object.
     */
    protected Reference<MessageQueue> messageQueue;
    protected ContentDestination contentDestination;
    /**
     * A String here, while Channel holds deliveryTransport as a Long.
     */
    protected String deliveryTransport;

    /**
     * Gets the value of the person property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPerson() {
        return person;
    }

    /**
     * Sets the value of the person property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPerson(String value) {
        this.person = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link Channel }
     *     
     */
    public ReferenceList<Channel> getChannels() {
        // May return null, so check before iterating.
        return channels;
    }

    /**
     * Gets the value of the messageQueue property.
     * 
     * @return
     *     possible object is
     *     {@link MessageQueue }
     *     
     */
    public Reference<MessageQueue> getMessageQueue() {
        return messageQueue;
    }

    /**
     * Sets the value of the messageQueue property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessageQueue }
     *     
     */
    public void setMessageQueue(Reference<MessageQueue> value) {
        this.messageQueue = value;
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
     * Gets the value of the deliveryTransport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeliveryTransport() {
        return deliveryTransport;
    }

    /**
     * Sets the value of the deliveryTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeliveryTransport(String value) {
        this.deliveryTransport = value;
    }

    /**
     * Sets the value of the channels property.
     * 
     * @param channels
     *     allowed object is
     *     {@link Channel }
     *     
     */
    public void setChannels(ReferenceList<Channel> channels) {
        // Stores the given list without copying. Null is stored as is.
        this.channels = channels;
    }

}
