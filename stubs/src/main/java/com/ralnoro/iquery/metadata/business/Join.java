/*
 * Stand-in for the platform's query metadata library: a join of an information map, its type
 * (attribute type, e.g. inner) and the columns it joins on.
 */
package com.ralnoro.iquery.metadata.business;

import org.w3c.dom.Element;

public class Join extends ModelItemWithIdentity
{
    Join(String id, String label, String description, Element element)
    {
        super(id, label, description, element);
    }

    /** The join's type. */
    public String getType()
    {
        String type = element == null ? "" : element.getAttribute("type");
        return type.isEmpty() ? "Inner" : type;
    }
}
