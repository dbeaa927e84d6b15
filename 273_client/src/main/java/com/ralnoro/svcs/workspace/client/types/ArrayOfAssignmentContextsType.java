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
 * Java class for ArrayOfAssignmentContextsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAssignmentContextsType", propOrder = { "item" })
public class ArrayOfAssignmentContextsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Item")
    protected List<AssignmentContextType> item;

    /**
     * Gets the value of the item property.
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
     * getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AssignmentContextType }
     * 
     * 
     */
    public List<AssignmentContextType> getItem() {
        // When the document has no Item elements, the field stays null after unmarshalling.
        // Creating the list here means callers never get null and can add to it directly.
        if (item == null) {
            item = new ArrayList<AssignmentContextType>();
        }
        return this.item;
    }

    public void setItem(List<AssignmentContextType> item) {
        // Stores the caller's list itself, not a copy. A null is replaced on the next getItem
        // call.
        this.item = item;
    }
}
