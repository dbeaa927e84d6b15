/*
 * Stand-in for the platform's list of the values a value provider gave, written as
 * <ValueItemList><ValueItem>value</ValueItem>...</ValueItemList>.
 */
package com.ralnoro.storage.valueprovider;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ValueItemList
{
    private final List<Object> values;

    public ValueItemList(List<?> values)
    {
        this.values = new ArrayList<Object>(values);
    }

    /** Writes the list as the document's element. */
    public void write(Document document)
    {
        Element list = (Element) document.appendChild(document.createElement("ValueItemList"));
        for (Object value : values)
        {
            list.appendChild(document.createElement("ValueItem")).setTextContent(String.valueOf(value));
        }
    }
}
