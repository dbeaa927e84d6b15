/*
 * Stand-in for the query metadata library's text expression that names resources (columns, other
 * data items).
 */
package com.ralnoro.iquery.metadata.expr;

import java.util.ArrayList;
import java.util.List;

public class ResourceAwareStringExpression implements ExpressionInterface
{
    private final List<Object> resources;

    public ResourceAwareStringExpression(List<?> resources)
    {
        this.resources = new ArrayList<Object>(resources);
    }

    /** The resources of the class that the expression names (the flags choose nothing more here). */
    public <T> List<T> getResources(Class<T> type, int flags)
    {
        List<T> found = new ArrayList<T>();
        for (Object r : resources)
        {
            if (type.isInstance(r))
            {
                found.add(type.cast(r));
            }
        }
        return found;
    }
}
