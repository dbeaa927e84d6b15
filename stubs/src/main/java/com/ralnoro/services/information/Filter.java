/*
 * Stand-in for the platform's information-service Filter: a type (subtypes included) and a tree
 * of FilterComponents. The template and flags, which only shape what the real server sends
 * back, are kept but not applied: the stand-in hands back whole objects. Part of the
 * metadata-server stand-in (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

public class Filter implements FilterInterface
{
    private String type;
    private FilterComponent component;
    private String template;
    private int flags;
    private final java.util.List<String> protocols = new java.util.ArrayList<String>();

    public Filter()
    {
    }

    /** A filter with one condition, e.g. new Filter("Name", 0, name). */
    public Filter(String key, int relation, String value)
    {
        this.component = new FilterComponent(key, relation, value);
    }

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public void setType(String type)
    {
        this.type = type;
    }

    public FilterComponent getFilterComponent()
    {
        return component;
    }

    @Override
    public void setFilterComponent(FilterComponent component)
    {
        this.component = component;
    }

    public String getOMRTemplate()
    {
        return template;
    }

    @Override
    public void setOMRTemplate(String template)
    {
        this.template = template;
    }

    public int getOMRFlags()
    {
        return flags;
    }

    @Override
    public void setOMRFlags(int flags)
    {
        this.flags = flags;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return (type == null || MdTypes.isA(record.getType(), type))
                && (component == null || component.matches(record));
    }

    /** Adds a protocol (repository kind, such as "omi") that a search with this filter goes through. */
    public void addProtocol(String protocol)
    {
        protocols.add(protocol);
    }

    public java.util.List<String> getProtocols()
    {
        return protocols;
    }
}
