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
 * Java class for ArrayOfFormatInfoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFormatInfoType", propOrder = { "items" })
public class ArrayOfFormatInfoType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<FormatInfoType> items;

    /**
     * Gets the value of the items property.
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
     * getItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FormatInfoType }
     * 
     * 
     */
    public List<FormatInfoType> getItems() {
        // The field is null until first use when the document had no Items. Creating the list here
        // lets callers add to the result directly.
        if (items == null) {
            items = new ArrayList<FormatInfoType>();
        }
        return this.items;
    }

    public void setItems(List<FormatInfoType> items) {
        // Keeps the caller's list reference. A null is turned into an empty list on the next
        // getItems.
        this.items = items;
    }
}
