/*
 * Turns a stored term type attribute into its REST form. The renderer name is first normalised
 * through Names.Renderers. Only for single or multi select lists are the selectable values copied,
 * each cut down to id and label by TypeAttributeValue.fromValue.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest2.misc.Names;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to represent a term type attribute
 */
@XmlRootElement(name = "typeAttribute")
public class TypeAttribute {

   @XmlAttribute public int id;
   @XmlAttribute public String label;
   @XmlAttribute public String renderer;

   @XmlElementWrapper(name = "values")
   @XmlElement(name = "value")
   public List<TypeAttributeValue> values;

   public static TypeAttribute fromAttribute(TermTypeAttribute attr) {
      TypeAttribute ta = new TypeAttribute();
      ta.id = attr.id;
      ta.label = attr.label;
      // Normalising first lets the select-list test below use exact equals. A renderer that
      // matches no constant becomes "Unknown".
      ta.renderer = Names.Renderers.convertFromUppercase(attr.renderer);
      // For every other renderer, values stays null and JAXB writes no values wrapper.
      if(Names.Renderers.SINGLE_SELECT_LIST.equals(ta.renderer) || Names.Renderers.MULTI_SELECT_LIST.equals(ta.renderer)) {
         // Sized from the source array, which must be non-null for select-list renderers or
         // reading its length throws.
         ta.values = new ArrayList<>(attr.values.length);
         for(TermTypeAttributeValue val : attr.values) {
            ta.values.add(TypeAttributeValue.fromValue(val));
         }
      }
      return ta;
   }

   @Override
   public String toString() {
      return id + ":" + label + ":" + renderer + ":";
   }
}
