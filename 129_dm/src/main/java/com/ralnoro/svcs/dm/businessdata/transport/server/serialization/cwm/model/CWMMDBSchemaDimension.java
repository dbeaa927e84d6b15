package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides an Object that models the CWMMDB:Schema.dimension element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmmdbDimension" })
@XmlRootElement(name = "CWMMDB:Schema.dimension")
public class CWMMDBSchemaDimension
{
   // Each CWMMDB:Dimension child becomes one entry, in document order. With no children the field
   // stays null, which the getter hides by creating an empty list.
   @XmlElement(name = "CWMMDB:Dimension")
   protected List<CWMMDBDimension> cwmmdbDimension;

   /**
    * Retrieves the value of the cWMMDBDimension CWMMDBDimension List property.
    * 
    * @return CWMMDBDimension List value of the cWMMDBDimension property.
    */
   public List<CWMMDBDimension> getCWMMDBDimension()
   {
      if (cwmmdbDimension == null)
      {
         cwmmdbDimension = new ArrayList<CWMMDBDimension>();
      }
      return this.cwmmdbDimension;
   }
}
