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
 * Java class for ArrayOfBooleansType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBooleansType", propOrder = { "item" })
public class ArrayOfBooleansType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Each entry becomes its own Item element. An empty list writes none, so empty and absent look
    // the same in the XML.
    @XmlElement(name = "Item", type = Boolean.class)
    protected List<Boolean> item;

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
     * {@link Boolean }
     * 
     * 
     */
    public List<Boolean> getItem() {
        // Never returns null, so callers may add entries directly.
        if (item == null) {
            item = new ArrayList<Boolean>();
        }
        return this.item;
    }

    public void setItem(List<Boolean> item) {
        // The list is shared, not copied. A null is replaced on the next getItem.
        this.item = item;
    }
}
