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
 * Java class for ArrayOfImplTypesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfImplTypesType", propOrder = { "items" })
public class ArrayOfImplTypesType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<ImplTypeEnum> items;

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
     * {@link ImplTypeEnum }
     * 
     * 
     */
    public List<ImplTypeEnum> getItems() {
        // Guards against a null field left by a document without Items elements, so callers can
        // always add entries.
        if (items == null) {
            items = new ArrayList<ImplTypeEnum>();
        }
        return this.items;
    }

    public void setItems(List<ImplTypeEnum> items) {
        // The reference is kept, not copied. A null value becomes an empty list on the next get.
        this.items = items;
    }
}
