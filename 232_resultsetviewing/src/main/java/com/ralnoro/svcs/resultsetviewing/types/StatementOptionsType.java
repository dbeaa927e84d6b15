package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementOptionsType", propOrder = {
    "scrollType",
    "updates"
})
/**
 * This structure provides the ability to define what options will be used to create the
 * JDBC Statement.
 *
 */
public class StatementOptionsType
    implements Serializable
{
	private static final long serialVersionUID = 1L;

    // A null ScrollType leaves the element out of the XML.
    @XmlElement(name = "ScrollType")
    protected BigInteger scrollType;
    // Each update is written as its own repeated Updates element, in list order.
    @XmlElement(name = "Updates")
    protected List<String> updates;

    /**
     * Gets the value of the scrollType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getScrollType() {
        return scrollType;
    }

    /**
     * Sets the value of the scrollType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setScrollType(BigInteger value) {
        this.scrollType = value;
    }

    /**
     * Gets the value of the updates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUpdates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUpdates() {
        // The list is created on first read, so getUpdates never returns null and JAXB can add
        // elements to it.
        if (updates == null) {
            updates = new ArrayList<String>();
        }
        return this.updates;
    }

	// Keeps the caller's list, not a copy. Passing null clears it until the next getUpdates call
	// creates an empty one.
	public void setUpdates(List<String> strings) {
		this.updates = strings;
	}
}
