package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Field access means JAXB reads and writes the private fields directly, without the accessors.
 * propOrder puts ReadLog before ReadListing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadSASLogListing", propOrder = { "readLog", "readListing" } )
@SASScope
public class ReadSASLogListing implements Serializable
{
   private static final long serialVersionUID = 1L;

   // Both flags are primitives and default to false, so a new request reads neither the log nor
   // the listing until one is set.
   @XmlElement(name = "ReadLog")
   private boolean readLog;

   @XmlElement(name = "ReadListing")
   private boolean readListing;

   /**
    * This enables to read the SAS log.
    * @return readLog true enables to read the SAS Log, false otherwise
    */
   public boolean isReadLog()
   {
      return readLog;
   }

   /**
    * When readLog is true, the SAS log will be read.
    * @param readLog set to true enables reading the SAS log; otherwise false
    */
   public void setReadLog(boolean readLog)
   {
      this.readLog = readLog;
   }

   /**
    * This enables reading the SAS listing.
    * @return readListing true enables to read the SAS listing, false otherwise
    */
   public boolean isReadListing()
   {
      return readListing;
   }

   /**
    * When readListing is true, the SAS listing will be read.
    * @param readListing set to true enables reading the SAS listing; otherwise false
    */
   public void setReadListing(boolean readListing)
   {
      this.readListing = readListing;
   }

}
