package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 *   &lt;element name="UseLibref">
 *     &lt;complexType>
 *       &lt;complexContent>
 *         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *           &lt;sequence>
 *             &lt;element name="LibrefName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;element name="ListeningForEvents" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *             &lt;element name="EventTypes" type="{http://www.ralnoro.com/xml/sas/workspace}LibrefWorkspaceEventEnumList" minOccurs="0"/>
 *           &lt;/sequence>
 *         &lt;/restriction>
 *       &lt;/complexContent>
 *     &lt;/complexType>
 *   &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "librefName", "listeningForEvents", "eventTypes", })
@XmlRootElement(name = "UseLibref")
public class UseLibref implements Serializable {
    // propOrder fixes the write order as LibrefName, ListeningForEvents, EventTypes to match the
    // schema sequence. Renaming a field means updating propOrder too.
    private static final long serialVersionUID = 1L;
    // LibrefName is required by the schema, but the setter still accepts null.
    @XmlElement(name = "LibrefName", required = true)
    protected String librefName;
    // A primitive boolean cannot be null. ListeningForEvents is therefore always written, and it
    // is false when never set or absent from the input.
    @XmlElement(name = "ListeningForEvents")
    protected boolean listeningForEvents;
    // EventTypes is optional; null leaves the element out.
    @XmlElement(name = "EventTypes")
    protected LibrefWorkspaceEventEnumList eventTypes;

    /**
     * Gets the value of the librefName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLibrefName() {
        return this.librefName;
    }

    /**
     * Sets the value of the librefName property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setLibrefName(String value) {
        this.librefName = value;
    }

    /**
     * Gets the value of the listeningForEvents property.
     * 
     */
    public boolean isListeningForEvents() {
        return this.listeningForEvents;
    }

    /**
     * Sets the value of the listeningForEvents property.
     * 
     */
    public void setListeningForEvents(boolean value) {
        this.listeningForEvents = value;
    }

    /**
     * Gets the value of the eventTypes property.
     * 
     * @return possible object is {@link LibrefWorkspaceEventEnumList }
     * 
     */
    public LibrefWorkspaceEventEnumList getEventTypes() {
        return this.eventTypes;
    }

    /**
     * Sets the value of the eventTypes property.
     * 
     * @param value
     *            allowed object is {@link LibrefWorkspaceEventEnumList }
     *            
     */
    public void setEventTypes(LibrefWorkspaceEventEnumList value) {
        this.eventTypes = value;
    }

}
