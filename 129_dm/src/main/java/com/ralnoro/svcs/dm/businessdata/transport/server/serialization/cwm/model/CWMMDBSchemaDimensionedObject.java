package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides an Object that models the CWMMDB:Schema.dimensionedObject element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmmdbDimensionedObject" })
@XmlRootElement(name = "CWMMDB:Schema.dimensionedObject")
public class CWMMDBSchemaDimensionedObject
{
   // Repeated CWMMDB:DimensionedObject children fill this list in document order. The element has
   // no other content, so an empty list marshals as an empty CWMMDB:Schema.dimensionedObject
   // element.
   @XmlElement(name = "CWMMDB:DimensionedObject")
   protected List<CWMMDBDimensionedObject> cwmmdbDimensionedObject;

   /**
    * Retrieves the value of the cWMMDBDimensionedObject CWMMDBDimensionedObject List property.
    * 
    * @return CWMMDBDimensionedObject List value of the cWMMDBDimensionedObject property.
    */
   public List<CWMMDBDimensionedObject> getCWMMDBDimensionedObject()
   {
      if (cwmmdbDimensionedObject == null)
      {
         cwmmdbDimensionedObject = new ArrayList<CWMMDBDimensionedObject>();
      }
      return this.cwmmdbDimensionedObject;
   }
}
