package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Adds TaskID to the elements inherited from LogLineItem. propOrder here lists only the field
 * declared in this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskLogLineItem", propOrder = { "taskID" })
@SASScope
public class TaskLogLineItem extends LogLineItem implements Serializable
{
   private static final long serialVersionUID = 1L;

   @XmlElement(name = "TaskID", required = true)
   private String taskID;
  
   /**
    * Gets the value of the taskID property.
    * <p>
    * The TaskID is the unique identifier for the associated SAS Log entity returned by the SAS Log service.
    * Each TaskID maps one to one with the SAS Log and its listing.
    * @return TaskID unique identifier for the SAS Log object.
    */
   public String getTaskID()
   {
      return this.taskID;
   }

   /**
    * Sets the value of the taskID property.
    * <p>
    * @param value unique identifier for the fetched SAS Log object.
    * 
    */
   public void setTaskID(String value)
   {
      this.taskID = value;
   }
   
   /**
    * Provides the string presentation for this task log line item.
    */
   @Override
   public String toString()
   {
	   // Appends TaskID to the parent's text. A null TaskID prints as the word null.
	   StringBuilder builder = new StringBuilder();
	   builder.append(super.toString());
	   builder.append("[taskID=");
      builder.append(this.taskID);
      builder.append("]");
	   return builder.toString();
   }

}
