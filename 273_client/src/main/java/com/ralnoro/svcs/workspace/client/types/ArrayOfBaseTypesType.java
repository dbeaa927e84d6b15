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
 * Java class for ArrayOfBaseTypesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBaseTypesType", propOrder = { "items" })
public class ArrayOfBaseTypesType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<BaseTypeEnum> items;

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
     * {@link BaseTypeEnum }
     * 
     * 
     */
    public List<BaseTypeEnum> getItems() {
        // Absent Items elements leave this null. Lazy creation guarantees a non-null, mutable list
        // for callers.
        if (items == null) {
            items = new ArrayList<BaseTypeEnum>();
        }
        return this.items;
    }

    public void setItems(List<BaseTypeEnum> items) {
        // Keeps the caller's reference, so later changes to that list show up here. Passing null
        // resets to an empty list on the next getItems.
        this.items = items;
    }
}
