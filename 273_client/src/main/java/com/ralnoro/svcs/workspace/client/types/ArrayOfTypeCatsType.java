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
 * Java class for ArrayOfTypeCatsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTypeCatsType", propOrder = { "item" })
public class ArrayOfTypeCatsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Item")
    protected List<TypeCategoriesType> item;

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
     * {@link TypeCategoriesType }
     * 
     * 
     */
    public List<TypeCategoriesType> getItem() {
        // An absent Item sequence leaves the field null. The getter always returns a live, mutable
        // list.
        if (item == null) {
            item = new ArrayList<TypeCategoriesType>();
        }
        return this.item;
    }

    public void setItem(List<TypeCategoriesType> item) {
        // Stores the reference unchanged. A null value becomes an empty list on the next getItem.
        this.item = item;
    }
}
