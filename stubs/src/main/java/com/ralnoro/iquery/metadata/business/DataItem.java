/*
 * Stand-in for the platform's query metadata library: a DataItem of an information map, by its id
 * (and the path of its map, where a value provider names it).
 */
package com.ralnoro.iquery.metadata.business;

public class DataItem extends ModelItemWithIdentity
{
    private final String infoMapPath;

    DataItem(String id, String label, String description)
    {
        super(id, label, description);
        this.infoMapPath = null;
    }

    public DataItem(String infoMapPath, String id)
    {
        super(id, id, null);
        this.infoMapPath = infoMapPath;
    }

    public String getInfoMapPath()
    {
        return infoMapPath;
    }

    @Override
    public String toString()
    {
        return infoMapPath + "#" + getLabel();
    }
}
