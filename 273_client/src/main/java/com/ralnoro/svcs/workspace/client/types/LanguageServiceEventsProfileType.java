/*
 * Describes which language events a listener wants: two boolean switches and an optional list of
 * event kinds, bound to XML in the order given by propOrder.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageServiceEventsProfileType", propOrder = {"listeningForLanguageEvents", "listeningForLanguageLogEvents", "eventTypes"})
public class LanguageServiceEventsProfileType implements Serializable {

    private static final long serialVersionUID = 1L;

    // Both switches are primitive booleans. A missing element unmarshals as false, and the element
    // is always written on marshal because it can never be null.
    @XmlElement(name = "ListeningForLanguageEvents")
    protected boolean listeningForLanguageEvents;

    @XmlElement(name = "ListeningForLanguageLogEvents")
    protected boolean listeningForLanguageLogEvents;

    // Unlike the switches, this may be null, and then no EventTypes element is written.
    // getEventTypes returns it as is and does not create a list.
    @XmlElement(name = "EventTypes")
    protected LanguageEventEnumList eventTypes;

    public boolean isListeningForLanguageEvents() {
        return listeningForLanguageEvents;
    }

    public void setListeningForLanguageEvents(boolean value) {
        this.listeningForLanguageEvents = value;
    }

    public boolean isListeningForLanguageLogEvents() {
        return listeningForLanguageLogEvents;
    }

    public void setListeningForLanguageLogEvents(boolean value) {
        this.listeningForLanguageLogEvents = value;
    }

    public LanguageEventEnumList getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(LanguageEventEnumList value) {
        this.eventTypes = value;
    }

}
