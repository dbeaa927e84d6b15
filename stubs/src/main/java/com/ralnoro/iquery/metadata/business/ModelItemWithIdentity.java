/*
 * Stand-in for the platform's query metadata library: an item of an information map (data item,
 * filter, join) with its id in the map, label and description.
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.NamedObjectInterface;

public class ModelItemWithIdentity implements NamedObjectInterface
{
    protected final String id;
    private final String label;
    private final String description;

    ModelItemWithIdentity(String id, String label, String description)
    {
        this.id = id;
        this.label = label;
        this.description = description;
    }

    public String getID() throws InvalidIDException
    {
        if (id == null || id.isEmpty())
        {
            throw new InvalidIDException("The item " + this + " has no id.");
        }
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public String getDescription()
    {
        return description;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
