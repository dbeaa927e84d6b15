package com.ralnoro.svcs.dm.businessdata.client.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Attribute information for an associated term item.  For now this will not be used.
 *
 * For now we can leave this out until requirements emerge.
 */
@XmlRootElement(name="termItemAttribute")
public class TermItemAttribute {
    public int id;
    public String name;
    public String value;
    public int valueID;
    public TermItemAttribute () {
    }
    public TermItemAttribute(int id, String name, String value, int valueID) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.valueID = valueID;
    }
    @Override
    public String toString() {
        // The order is id:name:valueID:value, unlike the constructor, which takes value before
        // valueID. Example: "5:Color:12:Red".
        return Integer.toString(id) + ':' + name + ':' + Integer.toString(valueID) + ':' + value;
    }
}
