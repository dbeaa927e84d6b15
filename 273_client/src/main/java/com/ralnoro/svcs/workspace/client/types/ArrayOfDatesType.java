package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ArrayOfDatesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDatesType", propOrder = { "item" })
public class ArrayOfDatesType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Entries are written in the schema date form: year, month, day and an optional zone.
    // Time-of-day fields of an XMLGregorianCalendar are not carried.
    @XmlElement(name = "Item")
    @XmlSchemaType(name = "date")
    protected List<XMLGregorianCalendar> item;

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
     * {@link javax.xml.datatype.XMLGregorianCalendar }
     * 
     * 
     */
    public List<XMLGregorianCalendar> getItem() {
        // Lazily created so this getter never returns null, even when the document had no Item
        // elements.
        if (item == null) {
            item = new ArrayList<XMLGregorianCalendar>();
        }
        return this.item;
    }

    public void setItem(List<XMLGregorianCalendar> item) {
        // Shares the given list rather than copying it.
        this.item = item;
    }
}
