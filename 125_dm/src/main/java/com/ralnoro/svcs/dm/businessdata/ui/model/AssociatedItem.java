/*
 * Represents an item linked to a term. from() builds it from a term item's name and value
 * attribute pairs. isAssociatedItemContext() separates the contexts that hold associated items
 * from the fixed term sections such as status, importance, description, requirements, links,
 * common attributes and custom.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

public class AssociatedItem {
    @XmlAttribute
    public int id;
    
    @XmlAttribute
    public String itemId;
 
    @XmlAttribute
    public String type;
    
    @XmlAttribute
    public String name;
    
    @XmlAttribute
    public String description;
    
    @XmlAttribute
    public String note;
    
    @XmlAttribute
    public String path;
    
    /**
     * Matching on attribute names is exact and case-sensitive. Names that are not listed are
     * ignored, and a name listed in none of the branches leaves its field null. If a name repeats,
     * the last value wins.
     */
    public static AssociatedItem from(final TermItem item) {
        AssociatedItem associated = new AssociatedItem();
        associated.id = item.id;
        
        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("TYPE".equals(attribute.name)) {
                associated.type = attribute.value;
            } else if ("ITEM_NAME".equals(attribute.name)) {
                associated.name = attribute.value;
            } else if ("ITEM_GUID".equals(attribute.name)) {
                associated.itemId = attribute.value;
            } else if ("ITEM_DESCRIPTION".equals(attribute.name)) {
                associated.description = attribute.value;
            } else if ("ITEM_NOTE".equals(attribute.name)) {
                associated.note = attribute.value;
            } else if ("ITEM_LOCATION".equals(attribute.name)) {
                associated.path = attribute.value;
            }
        }
        
        return associated;
    }

    public static boolean isAssociatedItemContext(final String context) {
        // Returns true for any context outside the seven names below, including null and unknown
        // strings. For example "DF_STATUS" gives false and "ANY_OTHER" gives true.
        return !"DF_STATUS".equals(context)
                && !"DF_IMPORTANCE".equals(context)
                && !"DF_DESCRIPTION".equals(context)
                && !"DF_REQUIREMENTS".equals(context)
                && !"DF_LINKS".equals(context)
                && !"DF_COMMON_ATTRIBUTES".equals(context)
                && !"DF_CUSTOM".equals(context);
    }

    @Override
    public String toString() {
        // A null field prints as "null", e.g. id 7 with only a name set gives "7:Sales:null:null".
        return String.valueOf(id) + ':' + name + ':' + itemId + ':' + type;
    }
}
