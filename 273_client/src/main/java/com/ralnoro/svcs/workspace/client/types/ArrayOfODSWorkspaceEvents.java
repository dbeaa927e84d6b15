package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "odsWorkspaceEvents" })
@XmlRootElement(name = "ArrayOfODSWorkspaceEvents")
public class ArrayOfODSWorkspaceEvents implements Serializable {

    private final static long serialVersionUID = 1L;
    // The class-level root element lets this be marshalled as a whole ArrayOfODSWorkspaceEvents
    // document. required only affects the schema, and an empty list writes no ODSWorkspaceEvent
    // elements.
    @XmlElement(name = "ODSWorkspaceEvent", required = true)
    protected List<ODSWorkspaceEvent> odsWorkspaceEvents;

    /**
     * Gets the value of the odsWorkspaceEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getODSWorkspaceEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ODSWorkspaceEvent }
     * 
     * 
     */
    public List<ODSWorkspaceEvent> getODSWorkspaceEvents() {
        // Never returns null, so callers can add events straight away.
        if (odsWorkspaceEvents == null) {
            odsWorkspaceEvents = new ArrayList<ODSWorkspaceEvent>();
        }
        return this.odsWorkspaceEvents;
    }

    public void setODSWorkspaceEvents(List<ODSWorkspaceEvent> odsWorkspaceEvents) {
        // Shares the given list, and null is replaced on the next get.
        this.odsWorkspaceEvents = odsWorkspaceEvents;
    }
}
