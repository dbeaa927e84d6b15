/*
 * Copies a term type attribute value into REST form through three factories. Each keeps id and
 * label but differs in the extra field: a status value keeps its color, an importance value keeps
 * its stars, and a plain list value keeps neither.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to represent a term type attribute value
 */
@XmlRootElement(name = "typeAttributeValue")
public class TypeAttributeValue {

   @XmlAttribute public int id;
   @XmlAttribute public String label;
   @XmlAttribute public String color;
   @XmlAttribute public Integer stars;

   public static TypeAttributeValue fromStatusValue(TermTypeAttributeValue value) {
      TypeAttributeValue tav = new TypeAttributeValue();
      tav.id = value.id;
      tav.label = value.label;
      tav.color = value.color;
      return tav;
   }

   public static TypeAttributeValue fromImportanceValue(TermTypeAttributeValue value) {
      TypeAttributeValue tav = new TypeAttributeValue();
      tav.id = value.id;
      tav.label = value.label;
      // The stored value must be a decimal integer string, so "3" gives 3 stars. Anything else,
      // null included, throws NumberFormatException.
      tav.stars = Integer.parseInt(value.value);
      return tav;
   }

   public static TypeAttributeValue fromValue(TermTypeAttributeValue value) {
      // only id and label are carried over
      TypeAttributeValue tav = new TypeAttributeValue();
      tav.id = value.id;
      tav.label = value.label;
      return tav;
   }

   @Override
   public String toString() {
      // Shows the color if it is set and non-empty, and otherwise the stars. A value with neither,
      // such as one built by fromValue, ends in "null".
      return id + ":" + label + ":" + (!(color == null || color.isEmpty()) ? color : stars);
   }
}
