/*
 * Stand-in for the platform's query metadata library: a filter of an information map, with the
 * data items and columns it names (attributes dataItems and columns, ids separated by spaces).
 */
package com.ralnoro.iquery.metadata.business;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class FilterItem extends ModelItemWithIdentity
{
    private final InformationMap map;

    FilterItem(String id, String label, String description, InformationMap map, Element element)
    {
        super(id, label, description, element);
        this.map = map;
    }

    /** The data items the filter names (the flags choose nothing more here). */
    public List<DataItem> getDataItems(int flags)
    {
        List<String> ids = ids("dataItems");
        List<DataItem> items = new ArrayList<DataItem>();
        for (DataItem item : map.getResources(DataItem.class))
        {
            if (ids.contains(item.id))
            {
                items.add(item);
            }
        }
        return items;
    }
}
