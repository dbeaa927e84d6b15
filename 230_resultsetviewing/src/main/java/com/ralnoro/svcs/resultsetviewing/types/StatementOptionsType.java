package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Specifies options for a java.sql.Statement, in a type for serialization
 * to XML.<pre/>
 *   Statement options consist of:<br/>
 *   <list>
 *   <li>a ScrollType for the java.sql.ResultSet which will be produced.</li>
 *   <li>an optional list of Updates. If present, these updates should be treated as a normal list of updates to be submitted by the invoking client.</li>
 *   </list>
 *   
 * @see java.sql.ResultSet 
 * @see java.sql.Statement 
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementOptionsType", propOrder = {
    "scrollType",
    "updates"
})
public class StatementOptionsType implements Serializable
{

    private final static long serialVersionUID = 1L;
    // With FIELD access JAXB binds these fields directly, so the names in propOrder must match the
    // field names; renaming a field without updating propOrder breaks binding.
    @XmlElement(name = "ScrollType")
    protected BigInteger scrollType;
    @XmlElement(name = "Updates")
    protected List<String> updates;

    /**
     * Gets the value of the scrollType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     * @see #setScrollType
     */
    public BigInteger getScrollType() {
        return scrollType;
    }

    /**
     * Sets the value of the scrollType property.
     * 
     * @param value
     * 		must be one of ResultSet.TYPE_FORWARD_ONLY (1003), ResultSet.TYPE_SCROLL_INSENSITIVE (1004),
     * 		ResultSet.TYPE_SCROLL_SENSITIVE (1005).
     *     
     * @see java.sql.ResultSet 
     */
    public void setScrollType(BigInteger value) {
        this.scrollType = value;
    }

    /**
     * Gets the value of the updates property.
     * 
     * <pre/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre/>
     *    getUpdates().add(newItem);
     * </p>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     */
    public List<String> getUpdates() {
        // The list is created lazily, so this never returns null and callers can add to it
        // directly. After setUpdates(null) the next call builds a fresh empty list.
        if (updates == null) {
        	updates = new ArrayList<String>();
        }
        return this.updates;
    }
    
    /** 
     * Sets the update objects. If null, then future calls to getUpdates will return a new list.
     * 
     * @see #getUpdates
     */
    public void setUpdates(List<String> strings) {
    	// The caller's list is stored as is, so later changes to it show through getUpdates.
    	this.updates = strings;
    } 


}
