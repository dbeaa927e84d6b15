package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for AssignLibrefType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignLibrefType", propOrder = { "librefName", "engine", "path", "options",
        "listeningForEvents", "eventTypes" })
public class AssignLibrefType implements Serializable {

    // Fixed version id. Changing it breaks deserialization of earlier serialized instances.
    private final static long serialVersionUID = 1L;
    // Elements appear in propOrder order. Adding or renaming a field without updating propOrder
    // makes JAXB context creation fail.
    @XmlElement(name = "LibrefName", required = true)
    protected String librefName;
    @XmlElement(name = "Engine", required = true)
    protected String engine;
    @XmlElement(name = "Path", required = true)
    protected String path;
    // The four strings are required in the schema only. A null value is simply left out on
    // marshalling.
    @XmlElement(name = "Options", required = true)
    protected String options;
    // Primitive, so it defaults to false when the element is absent and is always written. False
    // and missing therefore look alike.
    @XmlElement(name = "ListeningForEvents")
    protected boolean listeningForEvents;
    // Not required, so null omits the EventTypes element entirely.
    @XmlElement(name = "EventTypes")
    protected LibrefWorkspaceEventEnumList eventTypes;

    /**
     * Gets the value of the librefName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLibrefName() {
        return librefName;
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
     * Gets the value of the engine property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEngine() {
        return engine;
    }

    /**
     * Sets the value of the engine property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEngine(String value) {
        this.engine = value;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the options property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOptions(String value) {
        this.options = value;
    }

    /**
     * Gets the value of the listeningForEvents property.
     * 
     */
    public boolean isListeningForEvents() {
        // The is-prefix follows the JavaBeans boolean rule. With FIELD access the XML binding does
        // not depend on accessor names.
        return listeningForEvents;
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
        return eventTypes;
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
