/*
 * Stand-in for the platform's editable property files: the sections of a file ([name] lines) by
 * name, in their order, each a property map.
 */
package com.ralnoro.storage.editableproperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedPropertyMap implements java.io.Serializable
{
    private final Map<String, PropertyMap> sections = new LinkedHashMap<String, PropertyMap>();

    public Collection<String> getSections()
    {
        return sections.keySet();
    }

    public PropertyMap getSection(String name)
    {
        return sections.get(name);
    }

    public boolean containsSection(String name)
    {
        return sections.containsKey(name);
    }

    public void setSection(String name, PropertyMap map)
    {
        sections.put(name, map);
    }

    public void load(Reader reader) throws IOException
    {
        BufferedReader br = (reader instanceof BufferedReader) ? (BufferedReader) reader : new BufferedReader(reader);
        String line;
        String name = "";
        PropertyMap current = new PropertyMap();
        while ((line = br.readLine()) != null)
        {
            String trimmed = line.trim();
            if (trimmed.startsWith("[") && trimmed.endsWith("]"))
            {
                name = trimmed.substring(1, trimmed.length() - 1);
                current = sections.containsKey(name) ? sections.get(name) : new PropertyMap();
            }
            else if (current.loadLine(line))
            {
                sections.put(name, current);
            }
        }
    }
}
