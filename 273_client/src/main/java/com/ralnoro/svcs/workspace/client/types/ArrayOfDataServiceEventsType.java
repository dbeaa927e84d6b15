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
 * Java class for ArrayOfDataServiceEventsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataServiceEventsType", propOrder = { "listOfEvents" })
public class ArrayOfDataServiceEventsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ListOfEvents")
    protected List<DataWorkspaceEvent> listOfEvents;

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
     * {@link DataWorkspaceEvent }
     * 
     * 
     */
    public List<DataWorkspaceEvent> getListOfEvents() {
        // A document with no ListOfEvents elements leaves this field null. The getter swaps in an
        // empty list so events can be added without a null check.
        if (listOfEvents == null) {
            listOfEvents = new ArrayList<DataWorkspaceEvent>();
        }
        return this.listOfEvents;
    }

    public void setListOfEvents(List<DataWorkspaceEvent> listOfEvents) {
        // Stores the reference as given, so the caller and this object share one list.
        this.listOfEvents = listOfEvents;
    }
}
