package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ListeningForODSFileEvents" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listeningForODSFileEvents"
})
@XmlRootElement(name = "ODSEventsProfile")
public class ODSEventsProfile implements Serializable {

    // Changing this breaks deserialization of earlier serialized instances.
    private static final long serialVersionUID = 1L;
    
    // The type is anonymous but also a root element, so it marshals alone as ODSEventsProfile or
    // nested in WorkspaceOptions. A primitive flag reads as false when absent.
    @XmlElement(name = "ListeningForODSFileEvents")
    protected boolean listeningForODSFileEvents;

    /**
     * Gets the value of the listeningForODSFileEvents property.
     *
     */
    public boolean isListeningForODSFileEvents() {
        return listeningForODSFileEvents;
    }

    /**
     * Sets the value of the listeningForODSFileEvents property.
     *
     */
    public void setListeningForODSFileEvents(boolean value) {
        this.listeningForODSFileEvents = value;
    }

}
