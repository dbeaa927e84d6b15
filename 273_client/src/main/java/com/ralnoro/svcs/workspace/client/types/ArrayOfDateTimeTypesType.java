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
 * Java class for ArrayOfDateTimeTypesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDateTimeTypesType", propOrder = { "items" })
public class ArrayOfDateTimeTypesType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<SASDateTimeType> items;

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
     * {@link SASDateTimeType }
     * 
     * 
     */
    public List<SASDateTimeType> getItems() {
        // Unmarshalling with no Items elements leaves this null. The getter hides that and always
        // returns a live, mutable list.
        if (items == null) {
            items = new ArrayList<SASDateTimeType>();
        }
        return this.items;
    }

    public void setItems(List<SASDateTimeType> items) {
        // The given list is kept as is, not copied. Null is replaced on the next getItems.
        this.items = items;
    }
}
