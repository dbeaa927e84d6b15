/*
 * Stand-in for the query metadata's data item: an item of an information map, by its id and the
 * path of its map (a prompt's value provider names it so), or as read from the map with its label
 * and description (InformationMapFactory).
 */
package com.ralnoro.iquery.metadata.business;

public class DataItem extends ModelItemWithIdentity
{
    private final String infoMapPath;

    public DataItem(String infoMapPath, String id)
    {
        super(id, null, null);
        this.infoMapPath = infoMapPath;
    }

    DataItem(String id, String label, String description)
    {
        super(id, label, description);
        this.infoMapPath = null;
    }

    public String getInfoMapPath()
    {
        return infoMapPath;
    }

    @Override
    public String toString()
    {
        return infoMapPath + "#" + id;
    }
}
