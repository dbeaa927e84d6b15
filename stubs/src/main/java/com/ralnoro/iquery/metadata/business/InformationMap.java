/*
 * Stand-in for the platform's information map (query metadata library): its data items, filters
 * and joins, read by InformationMapFactory.
 */
package com.ralnoro.iquery.metadata.business;

import java.util.ArrayList;
import java.util.List;

public class InformationMap
{
    private final List<ModelItemWithIdentity> resources = new ArrayList<ModelItemWithIdentity>();

    void add(ModelItemWithIdentity item)
    {
        resources.add(item);
    }

    /** The map's items of the class (DataItem, FilterItem, Join), in order. */
    public <T> List<T> getResources(Class<T> type)
    {
        List<T> items = new ArrayList<T>();
        for (ModelItemWithIdentity item : resources)
        {
            if (type.isInstance(item))
            {
                items.add(type.cast(item));
            }
        }
        return items;
    }
}
