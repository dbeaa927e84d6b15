/*
 * Stand-in for the platform's editable property files: a property list is the lines of a
 * properties file in order (properties, comments, blank lines), as it is written. An indexed,
 * nested list is written as name(i).key=value.
 */
package com.ralnoro.storage.editableproperties;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class PropertyList implements java.io.Serializable
{
    private final List<String[]> lines = new ArrayList<String[]>();

    public void addProperty(String name, String value)
    {
        lines.add(new String[] { name, value });
    }

    public void addProperty(String name, int index, PropertyList nested)
    {
        String prefix = PropertyMap.makeIndexedPropertyName(name, index) + ".";
        for (String[] line : nested.lines)
        {
            lines.add(line.length == 2 ? new String[] { prefix + line[0], line[1] } : line);
        }
    }

    public void addComment(String comment)
    {
        lines.add(new String[] { "# " + (comment == null ? "" : comment) });
    }

    public void addBlankLine()
    {
        lines.add(new String[] { "" });
    }

    public boolean isEmpty()
    {
        return lines.isEmpty();
    }

    /**
     * @return the list's properties as a map
     */
    public PropertyMap getMap()
    {
        PropertyMap map = new PropertyMap();
        for (String[] line : lines)
        {
            if (line.length == 2)
            {
                map.setProperty(line[0], line[1]);
            }
        }
        return map;
    }

    public void save(Writer writer) throws IOException
    {
        for (String[] line : lines)
        {
            if (line.length == 2)
            {
                writer.write(PropertyMap.escape(line[0], true) + "=" + PropertyMap.escape(line[1], false));
            }
            else
            {
                writer.write(line[0].replace("\n", "\n# "));
            }
            writer.write("\n");
        }
        writer.flush();
    }
}
