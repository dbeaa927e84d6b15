/*
 * Models a labelled link from a term, built from a stored term item by reading two of its named
 * attributes.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Class to represent a Reference from a term
 */
public class Reference {
   @XmlAttribute public int id;
   @XmlAttribute public String label;
   @XmlAttribute public String url;

   public static Reference from(TermItem ti) {
      Reference ref = new Reference();
      ref.id = ti.id;
      // Only ITEM_GUID, taken as the url, and ITEM_NAME, taken as the label, are read, and other
      // attributes are skipped. If a name repeats, the last value wins, and a missing one leaves
      // its field null.
      for(TermItemAttribute att : ti.getAttributes()) {
         if("ITEM_GUID".equals(att.name))
            ref.url = att.value;
         else if("ITEM_NAME".equals(att.name))
            ref.label = att.value;
      }
      return ref;
   }

   @Override
   public String toString() {
      return id + ":" + label + ":" + url;
   }
}
