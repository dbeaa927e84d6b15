/*
 * Stand-in for the query metadata's data item: an item of an information map, by its id and the
 * path of its map.
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.InvalidIDException;

public class DataItem
{
    private final String infoMapPath;
    private final String id;

    public DataItem(String infoMapPath, String id)
    {
        this.infoMapPath = infoMapPath;
        this.id = id;
    }

    public String getID() throws InvalidIDException
    {
        if (null == id || id.isEmpty())
        {
            throw new InvalidIDException("The data item of " + infoMapPath + " has no id.");
        }
        return id;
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
