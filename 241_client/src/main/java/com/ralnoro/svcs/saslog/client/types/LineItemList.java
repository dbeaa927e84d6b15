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
 * Contains the line items which comprise a retrieved log listing, as well as context of the retrieved log listing.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItemList", propOrder = {
    "items"
})
public class LineItemList implements Serializable {

    /**
     *  Long serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Items")
    private List<LineItem> items;
  
    /**
     * Returns the log line items.
     * Use this method to return the LineItem object which contains a single log line.
     * 
     * @return <code>List&lt;LineItem></code> returns an array of the List of LineItem objects.
     */
    public List<LineItem> getItems() {
        // The list is created on first access; equals depends on this because it compares through
        // getItems().
        if (items == null) {
            items = new ArrayList<LineItem>();
        }
        return this.items;
    }

    /**
     * Sets the log line items in this line item list object.
     * 
     * @param items the <code>List&lt;LineItem></code> items to set
     */
    public void setItems(final List<LineItem> items) {
        // The caller's list is stored by reference, without a copy.
        this.items = items;
    }

    /**
     * Overrides the default behavior to ensure equality compares the field values 
     * rather than just the object references.
     * 
     * @param object a <code>LineItemList</code> object to test for equality
     * @return <code>true</code> if the objects are equal
     */
    @Override
    public boolean equals(final Object object) {

        boolean isEqual = false;

        if (object != null) {
            if (object == this) {
                isEqual = true;
            }
            else if (object instanceof LineItemList) {
                LineItemList other = (LineItemList) object;

                // Both sides go through getItems(), so a null list on either object is replaced by
                // an empty one as a side effect of comparing. Order and element equality of the
                // items decide the result.
                isEqual = getItems().equals(other.getItems());
            }
        }

        return isEqual;
    }
    
    /**
     * Returns the hash code for this <code>LineItemList</code> object.
     * 
     * @return the hash code for this object.
     */
    @Override
    public int hashCode() {
        
        // With no list set, the hash matches that of an empty list, as equals treats them alike.
        int primeNumber = 17;
        int hashCode = primeNumber;
        
        if (null != this.items) {
            hashCode = hashCode ^ this.items.hashCode();
        } else {
            hashCode = hashCode ^ new ArrayList<LineItem>().hashCode();
        }
        
        return hashCode;
    }
}
