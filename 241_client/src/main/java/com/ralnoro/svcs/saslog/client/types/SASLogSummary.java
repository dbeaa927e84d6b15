package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.util.Strings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * propOrder fixes the element order in the XML and must name every mapped field. The counts are
 * primitive ints and default to 0 when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SASLogSummary", propOrder =
{ "sasErrors", "sasWarnings", "applicationErrors", "applicationMessages", "numLogLines", "numListingLines", "taskID" })
@SASScope
public class SASLogSummary implements Serializable
{
   private static final long serialVersionUID = 1L;

   // Required in the schema, but nothing here stops these fields being null. equals, hashCode and
   // toString all handle null.
   @XmlElement(name = "SASErrors", required = true)
   private LogLineItemList sasErrors;

   @XmlElement(name = "SASWarnings", required = true)
   private LogLineItemList sasWarnings;

   @XmlElement(name = "ApplicationErrors", required = true)
   private LogLineItemList applicationErrors;

   @XmlElement(name = "ApplicationMessages", required = true)
   private LogLineItemList applicationMessages;

   // A plain count set by the caller. Nothing derives it from, or checks it against, the item
   // lists.
   @XmlElement(name = "NumLogLines")
   private int numLogLines;

   @XmlElement(name = "NumListingLines")
   private int numListingLines;

   @XmlElement(name = "TaskID", required = true)
   private String taskID;

   /**
    * Gets the value of the sasErrors property.
    * @return SAS Errors found in the SAS Log
    * 
    */
   public LogLineItemList getSASErrors()
   {
      return this.sasErrors;
   }

   /**
    * Sets the value of the sasErrors property.
    * @param value the found SAS Errors in the SAS Log
    */
   public void setSASErrors(LogLineItemList value)
   {
      this.sasErrors = value;
   }

   /**
    * Gets the value of the sasWarnings property.
    * @return SAS Warnings found in the SAS Log
    * 
    */
   public LogLineItemList getSASWarnings()
   {
      return this.sasWarnings;
   }

   /**
    * Sets the value of the sasWarnings property.
    * @param value the found SAS Warnings in the SAS Log
    */
   public void setSASWarnings(LogLineItemList value)
   {
      this.sasWarnings = value;
   }

   /**
    * Gets the value of the applicationErrors property.
    * @return Application Errors found in the SAS Log
    * 
    */
   public LogLineItemList getApplicationErrors()
   {
      return this.applicationErrors;
   }

   /**
    * Sets the value of the applicationErrors property.
    * @param value the found Application Errors in the SAS Log
    */
   public void setApplicationErrors(LogLineItemList value)
   {
      this.applicationErrors = value;
   }

   /**
    * Gets the value of the applicationMessages property.
    * @return Application Messages found in the SAS Log
    * 
    */
   public LogLineItemList getApplicationMessages()
   {
      return this.applicationMessages;
   }

   /**
    * Sets the value of the applicationMessages property.
    * @param value the found Application Messages in the SAS Log
    */
   public void setApplicationMessages(LogLineItemList value)
   {
      this.applicationMessages = value;
   }

   /**
    * Gets the value of the numLogLines property.
    * <p>
    * This returns the number of lines in the SAS Log.
    * @return the number of SAS Log Lines.
    */
   public int getNumLogLines()
   {
      return this.numLogLines;
   }

   /**
    * Sets the value of the numLogLines property that is the number of SAS Log line items obtained  
    * @param value the number of SAS Log line items
    */
   public void setNumLogLines(int value)
   {
      this.numLogLines = value;
   }   

   /**
    * Gets the value of the numListingLines property.
    * <p>
    * @return the number of SAS listing line items.
    */
   public int getNumListingLines()
   {
      return this.numListingLines;
   }

   /**
    * Sets the value of the numListingLines.
    * <p>
    * @param value the number of SAS listing line items.
    */
   public void setNumListingLines(int value)
   {
      this.numListingLines = value;
   }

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
    * Compares this SASLogSummary to another object.
    * <p>
    * @param object another object reference to compare.
    * @return true if two SASLogSummary objects match all the fields; otherwise false.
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
         else if (object instanceof SASLogSummary)
         {
            final SASLogSummary other = (SASLogSummary) object;
            // The scalar fields are compared first, so the list comparisons run only when these
            // already match.
            isEqual = Strings.equal(this.taskID, other.getTaskID(), false, false) &&
                      this.numListingLines == other.numListingLines &&
                      this.numLogLines == other.numLogLines;
            // Each later check runs only while isEqual is still true, so the first mismatch skips
            // the remaining list comparisons.
            if (isEqual)
            {
               isEqual = isEqualSASErrors(other.sasErrors);
            }
            if (isEqual)
            {
              isEqual = isEqualSASWarnings(other.sasWarnings);
            }
            if (isEqual)
            {
               isEqual = isEqualApplicationErrors(other.applicationErrors);
            }
            if (isEqual)
            {
               isEqual = isEqualApplicationMessages(other.applicationMessages);
            }
         }
      }

      return isEqual;
   }

   /**
   * Overrides the default implementation and returns a hash code for the
   * SASLogSummary.
   */
   @Override
   public int hashCode()
   {
      // Covers the same seven fields that equals compares, so equal summaries hash alike.
      int prime = 17;
      int primeTaskID = 3;
      int primeApplicationErrors = 5;
      int primeApplicationMsgs = 7;
      int primeSASErrors = 11;
      int primeSASWarnings = 13;

      int hashCode = 17;

      // Each step multiplies by 17 and adds one field, so field order changes the result and int
      // overflow simply wraps. With numListingLines 2: 17*17+2 = 291, then 291*17 + numLogLines.
      hashCode = prime * hashCode + Integer.valueOf(this.numListingLines).hashCode();
      hashCode = prime * hashCode + Integer.valueOf(this.numLogLines).hashCode();

      // A null field adds its own small constant instead of a hash, so nulls in different fields
      // move the result differently.
      hashCode = prime * hashCode + ((null == this.taskID) ? primeTaskID : taskID.hashCode());
      hashCode = prime * hashCode + ((null == this.applicationErrors) ? primeApplicationErrors : applicationErrors.hashCode());

      hashCode = prime * hashCode + ((null == this.applicationMessages) ? primeApplicationMsgs : applicationMessages.hashCode());
      hashCode = prime * hashCode + ((null == this.sasErrors) ? primeSASErrors : sasErrors.hashCode());
      hashCode = prime * hashCode + ((null == this.sasWarnings) ? primeSASWarnings : sasWarnings.hashCode());

      return hashCode;
   }

   /**
    * Compares two application errors.
    * @param otherMessages another Application Errors
    * @return true if two Application Errors match by each item; otherwise false.
    */
   private boolean isEqualApplicationErrors(LogLineItemList otherMessages)
   {
      // Null on both sides counts as equal. Null on one side only does not.
      return (this.applicationErrors == null) ? (otherMessages == null) : this.applicationErrors.equals(otherMessages);
   }

   /**
    * Compares two application messages.
    * @param otherApplicationMessages another Application Messages
    * @return true if two Application Messages match by each item; otherwise false.
    */
   private boolean isEqualApplicationMessages(LogLineItemList otherApplicationMessages)
   {
      return (this.applicationMessages == null) ? (otherApplicationMessages == null) : this.applicationMessages
                  .equals(otherApplicationMessages);
   }

   /**
    * Compares two SAS Errors.
    * @param otherMessages another SAS Errors
    * @return true if two SAS Errors match by each item; otherwise false.
    */
   private boolean isEqualSASErrors(LogLineItemList otherMessages)
   {
      return (this.sasErrors == null) ? (otherMessages == null) : this.sasErrors.equals(otherMessages);
   }

   /**
    * Compares two SAS Warnings.
    * @param otherMessages another SAS Warnings
    * @return true if two SAS Warnings match by each item; otherwise false.
    */
   private boolean isEqualSASWarnings(LogLineItemList otherMessages)
   {
      return (this.sasWarnings == null) ? (otherMessages == null) : this.sasWarnings.equals(otherMessages);
   }

   /**
    * Provides the string presentation for this SAS Log summary.
    */
   @Override
   public String toString()
   {
      // Object.toString prefixes the class name and the hex of the overridden hashCode, so the
      // prefix follows the field values rather than identity.
      StringBuilder stringBuilder = new StringBuilder(256);
      stringBuilder.append(super.toString());
      stringBuilder.append("[taskID=");
      stringBuilder.append(this.taskID);
      stringBuilder.append("][numLogLines=");
      stringBuilder.append(this.numLogLines);
      stringBuilder.append("][numListingLines=");
      stringBuilder.append(this.numListingLines);
      stringBuilder.append("][numSASErrors=");
      
      // Only the list sizes are printed, not their lines. A null list prints as 0, the same as an
      // empty one.
      LogLineItemList logLineItemList = this.getSASErrors();
      int numErrors =  (null == logLineItemList) ? 0 : logLineItemList.getItems().size();
      stringBuilder.append(numErrors);
      stringBuilder.append("][numSASWarnings=");

      logLineItemList = this.getSASWarnings();
      int numWarnings = (null == logLineItemList) ? 0 : logLineItemList.getItems().size();
      stringBuilder.append(numWarnings);
      stringBuilder.append("][numAppErrors=");
    
      logLineItemList = this.getApplicationErrors();
      int numAppErrors = (null == logLineItemList) ? 0 : logLineItemList.getItems().size();
      stringBuilder.append(numAppErrors);
      stringBuilder.append("][numAppMessages=");
      
      logLineItemList = this.getApplicationMessages();
      int numAppMessages = (null == logLineItemList) ? 0 : logLineItemList.getItems().size();
      stringBuilder.append(numAppMessages);

      stringBuilder.append(']');
      return stringBuilder.toString();
   }

}
