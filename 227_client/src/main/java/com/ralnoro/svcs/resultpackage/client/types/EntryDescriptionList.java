package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A list of entry types and descriptions.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "entryDescription" })
@XmlRootElement(name = "EntryDescriptionList")
public class EntryDescriptionList implements Serializable{
	// Root element with an anonymous type. Each entry is written as a repeated EntryDescription
	// element with no wrapper.
	private static final long serialVersionUID = 1L;
    // Optional, so a null or empty list writes no EntryDescription elements.
    @XmlElement(name = "EntryDescription")
    protected List<EntryDescriptionType> entryDescription;

    /**
     * Gets the value of the entryDescription property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntryDescription().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EntryDescriptionType }
     */
    public List<EntryDescriptionType> getEntryDescription() {
            // Never returns null. Changes made to the returned list are kept in the object.
            if(entryDescription == null)
                entryDescription = new ArrayList<EntryDescriptionType>();

            return entryDescription;
    }

    // Keeps the list by reference. Passing null makes the next getEntryDescription start with a
    // new empty list.
    public void setEntryDescription(List<EntryDescriptionType> entryDescription) {
		this.entryDescription = entryDescription;
	}
}
