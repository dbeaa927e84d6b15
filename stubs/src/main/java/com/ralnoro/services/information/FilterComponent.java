/*
 * Stand-in for the platform's FilterComponent: one condition (attribute key, relation, value)
 * and sub-components, joined by the aggregation. Relations, as the callers use them: 0 equal,
 * 1 contains, 2 starts with, 6 less than, 7 less or equal, 8 greater than, 9 greater or equal,
 * 11 not equal. Aggregation: 0 all (AND), 1 any (OR). Attribute keys match ignoring case. Part
 * of the metadata-server stand-in (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.XmlSelect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterComponent
{
    private String key;
    private int relation;
    private String value;
    private int aggregation;
    private final List<FilterComponent> components = new ArrayList<FilterComponent>();
    private final List<AssociationPathComponent> paths = new ArrayList<AssociationPathComponent>();

    public FilterComponent()
    {
    }

    public FilterComponent(String key, int relation, String value)
    {
        this.key = key;
        this.relation = relation;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public int getRelation()
    {
        return relation;
    }

    public String getValue()
    {
        return value;
    }

    public int getAggregation()
    {
        return aggregation;
    }

    public void setAggregation(int aggregation)
    {
        this.aggregation = aggregation;
    }

    public void addComponent(FilterComponent component)
    {
        components.add(component);
    }

    /** A condition along an association, met together with this component's own. */
    public void addAssociationPathComponent(AssociationPathComponent path)
    {
        paths.add(path);
    }

    public List<FilterComponent> getSubcomponentList()
    {
        return components;
    }

    public Iterator getComponents()
    {
        return components.iterator();
    }

    public boolean containsComponents()
    {
        return !components.isEmpty();
    }

    public Iterator getAssociationPathComponents()
    {
        return paths.iterator();
    }

    public boolean containsAssociationPathComponents()
    {
        return !paths.isEmpty();
    }

    /** True if the object meets this condition and its sub-components, joined by the aggregation. */
    public boolean matches(MdRecord record)
    {
        List<Boolean> terms = new ArrayList<Boolean>();
        if (key != null)
        {
            terms.add(Boolean.valueOf(test(record.attribute(key))));
        }
        for (FilterComponent c : components)
        {
            terms.add(Boolean.valueOf(c.matches(record)));
        }
        for (AssociationPathComponent path : paths)
        {
            terms.add(Boolean.valueOf(path.matches(record)));
        }
        if (terms.isEmpty())
        {
            return true;
        }
        return aggregation == 1 ? terms.contains(Boolean.TRUE) : !terms.contains(Boolean.FALSE);
    }

    /** The condition and sub-components as an XMLSelect expression, joined by the aggregation; "" for none. */
    String toSelect()
    {
        List<String> terms = new ArrayList<String>();
        if (key != null)
        {
            String[] ops = {"=", "?", "=:", null, null, null, "<", "<=", ">", ">=", null, "!="};
            String op = relation >= 0 && relation < ops.length ? ops[relation] : null;
            if (op == null)
            {
                throw new IllegalArgumentException("The metadata stand-in's XMLSelect has no form of filter relation " + relation);
            }
            terms.add("@" + key + op + "'" + (value == null ? "" : value) + "'");
        }
        for (FilterComponent c : components)
        {
            String term = c.toSelect();
            if (!term.isEmpty())
            {
                terms.add("(" + term + ")");
            }
        }
        return String.join(aggregation == 1 ? " or " : " and ", terms);
    }

    private boolean test(String actual)
    {
        String a = actual == null ? "" : actual;
        String v = value == null ? "" : value;
        switch (relation)
        {
            case 0: return a.equals(v);
            case 1: return a.contains(v);
            case 2: return a.startsWith(v);
            case 6: return XmlSelect.compare(a, v) < 0;
            case 7: return XmlSelect.compare(a, v) <= 0;
            case 8: return XmlSelect.compare(a, v) > 0;
            case 9: return XmlSelect.compare(a, v) >= 0;
            case 11: return !a.equals(v);
            default: throw new IllegalArgumentException("The metadata stand-in has no filter relation " + relation);
        }
    }
}
