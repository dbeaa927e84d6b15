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
 * Java class for ArrayOfIFTypesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIFTypesType", propOrder = { "items" })
public class ArrayOfIFTypesType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<IFTypeEnum> items;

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
     * {@link IFTypeEnum }
     * 
     * 
     */
    public List<IFTypeEnum> getItems() {
        // Never returns null. An absent Items sequence yields a new, empty, mutable list.
        if (items == null) {
            items = new ArrayList<IFTypeEnum>();
        }
        return this.items;
    }

    // Stores the caller's reference directly. Null is replaced by an empty list on the next
    // getItems.
    public void setItems(List<IFTypeEnum> items) {
        this.items = items;
    }
}
