package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for ArrayOfLibrefWorkspaceEventsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLibrefWorkspaceEventsType", propOrder = { "listOfEvents" })
public class ArrayOfLibrefWorkspaceEventsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ListOfEvents")
    protected List<LibrefWorkspaceEvent> listOfEvents;

    /**
     * Gets the value of the listOfEvents property.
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
     * getListOfEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LibrefWorkspaceEvent }
     * 
     * 
     */
    public List<LibrefWorkspaceEvent> getListOfEvents() {
        // A document without ListOfEvents elements leaves this null. Creating the list here means
        // callers always receive a live list whose additions are marshalled later.
        if (listOfEvents == null) {
            listOfEvents = new ArrayList<LibrefWorkspaceEvent>();
        }
        return this.listOfEvents;
    }

    public void setListOfEvents(List<LibrefWorkspaceEvent> listOfEvents) {
        // Keeps the caller's reference rather than a copy. Null is replaced on the next
        // getListOfEvents.
        this.listOfEvents = listOfEvents;
    }
}
