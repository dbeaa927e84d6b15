/*
 * Stand-in for the platform's editable property files: a file of named sections ([name] lines),
 * each a property list, written in the order the sections were added; a section named "" is
 * written without a header.
 */
package com.ralnoro.storage.editableproperties;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedPropertyList implements java.io.Serializable
{
    private final Map<String, PropertyList> sections = new LinkedHashMap<String, PropertyList>();

    public void addSection(String name, PropertyList list)
    {
        sections.put(name, list);
    }

    public PropertyList getSection(String name)
    {
        return sections.get(name);
    }

    public boolean isEmpty()
    {
        return sections.isEmpty();
    }

    public void save(Writer writer) throws IOException
    {
        for (Map.Entry<String, PropertyList> section : sections.entrySet())
        {
            if (!section.getKey().isEmpty())
            {
                writer.write("\n[" + section.getKey() + "]\n");
            }
            section.getValue().save(writer);
        }
        writer.flush();
    }

    public void save(OutputStream out) throws IOException
    {
        save(new OutputStreamWriter(out));
    }
}
