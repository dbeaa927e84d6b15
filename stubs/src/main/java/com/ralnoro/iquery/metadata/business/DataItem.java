/*
 * Stand-in for the query metadata's data item: an item of an information map, by its id and the
 * path of its map (a prompt's value provider names it so), or as read from the map with its label,
 * description and the column it names (InformationMapFactory).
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

    DataItem(String id, String label, String description, org.w3c.dom.Element element)
    {
        super(id, label, description, element);
        this.infoMapPath = null;
    }

    /** The item's expression: the column it names (attribute column), or null. */
    public com.ralnoro.iquery.metadata.expr.ExpressionInterface getExpression()
    {
        return element == null ? null : column(element.getAttribute("column"));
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
