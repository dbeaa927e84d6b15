package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A map as a list of key and value items, in the order they were added.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapType", propOrder = {
    "item"
})
public class MapType implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Item")
    protected List<MapItemType> item;

    public List<MapItemType> getItem() {
        if (item == null) {
            item = new ArrayList<MapItemType>();
        }
        return this.item;
    }

}
