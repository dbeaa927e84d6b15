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
 * Field access lets JAXB fill items directly. The list stays null when no Items elements arrive,
 * and getItems allows for that.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskLogLineItemList", propOrder =
{ "items" })
@SASScope
public class TaskLogLineItemList implements Serializable
{
   private static final long serialVersionUID = 1L;

   @XmlElement(name = "Items")
   private List<TaskLogLineItem> items;

   /**
    * Gets the value of the items property.
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object.
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getItems().add(newItem);
    * </pre>
    * <p>
    * Objects of the following type(s) are allowed in the list {@link TaskLogLineItem }
    * 
    * 
    */
   public List<TaskLogLineItem> getItems()
   {
      // The list is created on first access so callers can always add to the result without a null
      // check. This assigns the field as a side effect.
      if (items == null)
      {
         this.items = new ArrayList<TaskLogLineItem>();
      }
      return this.items;
   }

   /**
    * Sets the value of the TaskID line items property.
    * <p>
    * This is used by the server to identify the Task IDs.
    * @param items the Task IDs.
    */
   public void setItems(List<TaskLogLineItem> items)
   {
      this.items = items;
   }

   /**
    * Compares this TaskLogLineItemList to another object.
    * @param object another object to compare.
    * @return true if TaskLogLineItemList object or item lines match; otherwise false.
    */
   @Override
   public boolean equals(Object object)
   {
      boolean isEqual = false;
      if (object != null)
      {
         if (object == this)
         {
            isEqual = true;
         }
         else if (object instanceof TaskLogLineItemList)
         {
            TaskLogLineItemList other = (TaskLogLineItemList) object;
            // Both sides go through getItems, so a null list is replaced by an empty one before
            // comparing. Order and element equality follow List.equals.
            isEqual = this.getItems().equals(other.getItems());
         }
      }
      return isEqual;
   }

   /**
    * Overrides the default implementation and returns a hash code for the
    * TaskLogLineItemList.
    */
   @Override
   public int hashCode()
   {
      // Reads the field directly, so hashing never creates the list.
      int hashCode = 17;
      if (null != this.items && !this.items.isEmpty())
      {
         hashCode ^= this.items.hashCode();
      }

      return hashCode;
   }

}
