package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Class to represent attributes in a term representation
 */
public class Attribute {

   @XmlAttribute public String label;
   @XmlAttribute public String value;

   @Override
   public String toString() {
      // Renders as "label=value", and a null side prints as "null".
      return label + "=" + value;
   }
}
