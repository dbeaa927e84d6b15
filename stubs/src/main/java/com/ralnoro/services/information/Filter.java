/*
 * Stand-in for the platform's information-service Filter: a type (subtypes included) and a tree
 * of FilterComponents. The template and flags, which only shape what the real server sends
 * back, are kept but not applied: the stand-in hands back whole objects. A subclass that gives an
 * XMLSelect search string (getXMLSelectString) is matched by that search on its metadata type
 * (getOMRType) instead. Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.XmlSelect;

public class Filter implements FilterInterface
{
    private String type;
    protected FilterComponent _component;
    private String template;
    private int flags;
    private final java.util.List<String> protocols = new java.util.ArrayList<String>();
    private XmlSelect explicitSearch;
    private String name;
    private String repositoryId;

    public Filter()
    {
    }

    /** A filter with one condition, e.g. new Filter("Name", 0, name). */
    public Filter(String key, int relation, String value)
    {
        this._component = new FilterComponent(key, relation, value);
    }

    /**
     * The component's conditions as XMLSelect predicates ([@Key='value'], sub-components joined by
     * the aggregation), in the forms that the stand-in's XMLSelect search reads; "" for none.
     */
    protected String component2Select(FilterComponent component)
    {
        String terms = component == null ? "" : component.toSelect();
        return terms.isEmpty() ? "" : "[" + terms + "]";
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
        return _component;
    }

    @Override
    public void setFilterComponent(FilterComponent component)
    {
        this._component = component;
    }

    /** Limits the search to the repositories of the protocol (such as "omi"). */
    public void addProtocol(String protocol)
    {
        protocols.add(protocol);
    }

    public java.util.List<String> getProtocols()
    {
        return protocols;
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

    /** The name of the objects the filter looks for; null for any. */
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /** The metadata type searched by getXMLSelectString(). */
    public String getOMRType()
    {
        return type;
    }

    public String getLDAPType()
    {
        return null;
    }

    /** An XMLSelect element (&lt;XMLSelect Search="..."/&gt;); null or empty when the filter has none. */
    public String getXMLSelectString()
    {
        return null;
    }

    public String getDAVBasicSearchString()
    {
        return null;
    }

    public String getDAVSQLString()
    {
        return null;
    }

    @Override
    public void setExplicitSearchString(String protocol, String search)
    {
        this.explicitSearch = XmlSelect.parse(search);
    }

    @Override
    public void setOMRRepository(String repositoryId)
    {
        this.repositoryId = repositoryId;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        if (repositoryId != null && !repositoryId.substring(repositoryId.lastIndexOf('.') + 1).equals(record.getRepositoryId()))
        {
            return false;
        }
        String select = getXMLSelectString();
        if (select != null && select.trim().length() > 0)
        {
            String omrType = getOMRType();
            return (omrType == null || MdTypes.isA(record.getType(), omrType)) && XmlSelect.parse(select).matches(record);
        }
        return (type == null || MdTypes.isA(record.getType(), type))
                && (name == null || name.equals(record.getName()))
                && (_component == null || _component.matches(record))
                && (explicitSearch == null || explicitSearch.matches(record));
    }
}
