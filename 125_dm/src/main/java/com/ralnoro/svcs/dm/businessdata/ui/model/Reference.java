/*
 * A link to another item, built from a term item's attribute pairs. The item's GUID attribute
 * becomes the url, and its name becomes the label.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

public class Reference {
    @XmlAttribute
    public int id;
    
    @XmlAttribute
    public String label;
    
    @XmlAttribute
    public String url;
    
    /**
     * Only ITEM_GUID and ITEM_NAME are read, so any field whose attribute is absent stays null. If
     * a name repeats, the later value wins.
     */
    public static Reference from(TermItem termItem) {
        Reference referencedItem = new Reference();
        referencedItem.id = termItem.id;
        
        for (TermItemAttribute attribute : termItem.getAttributes()) {
            if ("ITEM_GUID".equals(attribute.name)) {
                referencedItem.url = attribute.value;
            } else if ("ITEM_NAME".equals(attribute.name)) {
                referencedItem.label = attribute.value;
            } 
        }
        
        return referencedItem;
    }

    @Override
    public String toString() {
        // Gives text such as "3:Docs:null" when the url attribute was missing.
        return String.valueOf(id) + ':' + label + ':' + url;
    }
    
}
