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
 * Java class for ArrayOfFormattingMethodsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFormattingMethodsType", propOrder = { "items" })
public class ArrayOfFormattingMethodsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Items")
    protected List<FormattingMethodEnum> items;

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
     * {@link FormattingMethodEnum }
     * 
     * 
     */
    public List<FormattingMethodEnum> getItems() {
        // A document without Items elements leaves this null. The getter always hands back a live
        // list whose changes go into this object.
        if (items == null) {
            items = new ArrayList<FormattingMethodEnum>();
        }
        return this.items;
    }

    public void setItems(List<FormattingMethodEnum> items) {
        // No copy is made, so the caller's list and this object stay linked. Null resets on the
        // next get.
        this.items = items;
    }
}
