package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the log line items which comprise a listing of log contents, as well as context of the returned log listing.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogLineItemList", propOrder = {
    "items"
})
public class LogLineItemList implements Serializable {

    /**
     *  Long serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Items")
    private List<LogLineItem> items;
  
    /**
     * Returns the log line items. Use this method to return
     * the LogLineItem object which contains log line.
     * 
     * @return <code>List&lt;LogLineItem></code> returns an array of the List of LogLineItem objects.
     */
    public List<LogLineItem> getItems() {
        // The list is created on first access; equals relies on this when it calls getItems().
        if (this.items == null) {
            this.items = new ArrayList<LogLineItem>();
        }
        return this.items;
    }

    /**
     * Sets the log line items in this log line item list object.
     *
     * @param items the <code>List&lt;LogLineItem></code> items to set
     */
    public void setItems(final List<LogLineItem> items) {
        // The caller's list is stored by reference, without a copy.
        this.items = items;
    }

    /**
     * Overrides the default behavior to ensure equality compares the field values 
     * rather than just the object references.
     * 
     * @param object a <code>LogLineItemList</code> object to test for equality
     * @return <code>true</code> if the objects are equal
     */
    @Override
    public boolean equals(final Object object) {

        boolean isEqual = false;
        
        if (object != null) {
            if (object == this) {
                isEqual = true;
            }
            else if (object instanceof LogLineItemList) {
                LogLineItemList other = (LogLineItemList) object;

                // Comparing through getItems() replaces a null list with an empty one on both
                // objects. Items are compared in order, using LogLineItem's equals.
                isEqual = getItems().equals(other.getItems());
            }
        }

        return isEqual;
    }
    
    /**
     * Returns the hash code for this <code>LogLineItemList</code> object.
     * 
     * @return the hash code for this object.
     */
    @Override
    public int hashCode() {
        
        // With no list set, the hash is that of an empty list. Otherwise it is 17 XORed with the list's hash.
        int primeNumber = 17;
        int hashCode = primeNumber;
        
        if (null != this.items) {
            hashCode = hashCode ^ this.items.hashCode();
        }
        else {
            hashCode = hashCode ^ new ArrayList<LogLineItem>().hashCode();
        }
        
        return hashCode;
    }
}
