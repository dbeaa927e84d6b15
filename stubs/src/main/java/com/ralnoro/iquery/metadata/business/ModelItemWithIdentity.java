/*
 * Stand-in for the platform's query metadata library: an item of an information map (data item,
 * filter, join) with its id in the map, label and description, and the element of the map's
 * definition it was read from (the columns it names: attribute columns, ids separated by spaces).
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.NamedObjectInterface;
import com.ralnoro.iquery.metadata.physical.oma.OMAColumn;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

public class ModelItemWithIdentity implements NamedObjectInterface
{
    protected final String id;
    private final String label;
    private final String description;
    protected final Element element;

    ModelItemWithIdentity(String id, String label, String description)
    {
        this(id, label, description, null);
    }

    ModelItemWithIdentity(String id, String label, String description, Element element)
    {
        this.id = id;
        this.label = label;
        this.description = description;
        this.element = element;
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

    /** The ids in the attribute of the item's element (separated by spaces). */
    List<String> ids(String attribute)
    {
        String value = element == null ? "" : element.getAttribute(attribute).trim();
        return value.isEmpty() ? new ArrayList<String>() : Arrays.asList(value.split("\\s+"));
    }

    /** The column of the metadata server with the id, as a column of a data source, or null. */
    static QualifiedColumn column(String id)
    {
        MdRecord record = id == null || id.isEmpty() ? null : MetadataServer.get().getObject(id);
        if (record == null)
        {
            return null;
        }
        return new QualifiedColumn(new OMAColumn((CMetadata) MdTypes.joma(record, MdFactoryImpl.smartObjectStore()), record.getName()));
    }

    /** The resources of the class that the item names: its columns (the flags choose nothing more here). */
    public <T> List<T> getResources(Class<T> type, int flags)
    {
        List<T> found = new ArrayList<T>();
        for (String columnId : ids("columns"))
        {
            QualifiedColumn column = column(columnId);
            if (column != null && type.isInstance(column))
            {
                found.add(type.cast(column));
            }
        }
        return found;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
