package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Class to represent an associated item of a term
 */
public class AssociatedItem {

   @XmlAttribute public int id;
   @XmlAttribute public String itemId;
   @XmlAttribute public String type;
   @XmlAttribute public String name;
   @XmlAttribute public String description;
   @XmlAttribute public String note;

   /**
    * Copies the id and picks fields from attributes by exact, case-sensitive name. Other names are
    * ignored, absent ones stay null, and a repeated name keeps its last value.
    */
   public static AssociatedItem from(TermItem ti) {
      AssociatedItem aitem = new AssociatedItem();
      aitem.id = ti.id;
      for(TermItemAttribute att : ti.getAttributes()) {
         if("TYPE".equals(att.name))
            aitem.type = att.value;
         else if("ITEM_NAME".equals(att.name))
            aitem.name = att.value;
         else if("ITEM_GUID".equals(att.name))
            aitem.itemId = att.value;
         else if("ITEM_DESCRIPTION".equals(att.name))
            aitem.description = att.value;
         else if("ITEM_NOTE".equals(att.name))
            aitem.note = att.value;
      }
      return aitem;
   }

   /**
    * Return whether or not this is one of the known context types that identifies an associated item.
    *
    * @param context the item context
    * @return false if this is one of the known "not associatedItem" contexts, true otherwise.
    */
   public static boolean isAssociatedItemContext(String context) {
      // The comparison is case-sensitive, so a null or unlisted context counts as an associated
      // item.
      return !"DF_STATUS".equals(context) &&
             !"DF_IMPORTANCE".equals(context) &&
             !"DF_DESCRIPTION".equals(context) &&
             !"DF_REQUIREMENTS".equals(context) &&
             !"DF_LINKS".equals(context) &&
             !"DF_COMMON_ATTRIBUTES".equals(context) &&
             !"DF_CUSTOM".equals(context);
   }

   @Override
   public String toString() {
      // Description and note are left out of this text.
      return id + ":" + name + ":" + itemId + ":" + type;
   }
}
