/*
 * Stand-in for the platform's name filter: objects whose name (or, where asked, description) meets
 * the operator with the value.
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;

public class ObjectNameFilter implements SearchFilter
{
    private final String name;
    private final boolean includeDescription;
    private final SearchOperator operator;

    public ObjectNameFilter(String name, boolean includeDescription, SearchOperator operator)
    {
        this.name = name;
        this.includeDescription = includeDescription;
        this.operator = operator;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return operator.matches(record.getName(), name) || includeDescription && operator.matches(record.attribute("Desc"), name);
    }
}
