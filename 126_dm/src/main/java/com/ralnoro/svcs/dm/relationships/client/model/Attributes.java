package com.ralnoro.svcs.dm.relationships.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Contains the list of Attribute objects of a resource.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "attribute" })
@XmlRootElement(name = "Attributes")
public class Attributes implements Serializable
{
   private static final long serialVersionUID = 100L;

   // Stays null until first accessed. With field access, JAXB writes it directly without calling
   // the setter.
   protected List<Attribute> attribute;

   /**
    * Get a list of resource attributes. If null, this method creates a new list.
    *
    * @return list of Resource Attributes.
    */
   public List<Attribute> getAttribute()
   {
      // Created on demand, so callers never receive null and can add to the returned live list.
      if (attribute == null)
      {
         attribute = new ArrayList<Attribute>( );
      }
      return attribute;
   }

   /**
    * Set a list of resource attributes
    *
    * @param lst a list of resource attributes.
    */
   public void setAttribute( List<Attribute> lst )
   {
      if (attribute == null)
      {
         attribute = new ArrayList<Attribute>( );
      }
      // Copies into the existing list instead of keeping lst. Later changes to lst are not seen,
      // and a list returned earlier by getAttribute stays current. A null lst throws after the
      // clear and leaves the list empty.
      attribute.clear( );
      attribute.addAll( lst );
   }

}
