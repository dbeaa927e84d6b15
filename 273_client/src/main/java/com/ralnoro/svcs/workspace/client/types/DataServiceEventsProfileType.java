package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataServiceEventsProfileType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DataServiceEventsProfileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ListeningForDataEvents" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ListeningForDataMemberEvents" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataServiceEventsProfileType", propOrder = {
    "listeningForDataEvents",
    "listeningForDataMemberEvents",
    "eventTypes"
})
public class DataServiceEventsProfileType implements Serializable {

	// Changing this breaks deserialization of instances serialized with the current value.
	private static final long serialVersionUID = 1L;
	
	// Both flags are primitive. A missing element reads as false, and both are always written, in
	// propOrder order.
	@XmlElement(name = "ListeningForDataEvents")
    protected boolean listeningForDataEvents;
    @XmlElement(name = "ListeningForDataMemberEvents")
    protected boolean listeningForDataMemberEvents;
    // the event types listened for besides those of the two flags; null omits the element
    @XmlElement(name = "EventTypes")
    protected DataServiceEventEnumList eventTypes;

    public DataServiceEventEnumList getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(DataServiceEventEnumList value) {
        this.eventTypes = value;
    }

    /**
     * Gets the value of the listeningForDataEvents property.
     *
     */
    public boolean isListeningForDataEvents() {
        return listeningForDataEvents;
    }

    /**
     * Sets the value of the listeningForDataEvents property.
     *
     */
    public void setListeningForDataEvents(boolean value) {
        this.listeningForDataEvents = value;
    }

    /**
     * Gets the value of the listeningForDataMemberEvents property.
     *
     */
    public boolean isListeningForDataMemberEvents() {
        return listeningForDataMemberEvents;
    }

    /**
     * Sets the value of the listeningForDataMemberEvents property.
     *
     */
    public void setListeningForDataMemberEvents(boolean value) {
        this.listeningForDataMemberEvents = value;
    }

}
