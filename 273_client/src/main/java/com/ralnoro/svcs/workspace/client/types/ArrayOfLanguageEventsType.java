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
 * Java class for ArrayOfLanguageEventsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLanguageEventsType", propOrder = { "listOfEvents" })
public class ArrayOfLanguageEventsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ListOfEvents")
    protected List<LanguageWorkspaceEvent> listOfEvents;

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
     * {@link LanguageWorkspaceEvent }
     * 
     * 
     */
    public List<LanguageWorkspaceEvent> getListOfEvents() {
        // With no ListOfEvents elements the field stays null after unmarshalling. The getter swaps
        // in an empty list so events can be added without a null check.
        if (listOfEvents == null) {
            listOfEvents = new ArrayList<LanguageWorkspaceEvent>();
        }
        return this.listOfEvents;
    }

    public void setListOfEvents(List<LanguageWorkspaceEvent> listOfEvents) {
        // Stores the list as given, so the caller and this object share it.
        this.listOfEvents = listOfEvents;
    }
}
