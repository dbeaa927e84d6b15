/*
 * Part of the stand-in of a result package read from an archive (see ArchiveResultPackage): the
 * fields of an entry, or of the package, at its prefix of the archive's properties.
 */
package com.ralnoro.services.publish;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** The fields of an entry (or package) at its prefix of the archive's properties. */
abstract class ArchiveEntry implements EntryInterface, NameValuePairsInterface
{
    final Properties p;
    final Map<String, byte[]> files;
    final String prefix;

    ArchiveEntry(Properties p, Map<String, byte[]> files, String prefix)
    {
        this.p = p;
        this.files = files;
        this.prefix = prefix;
    }

    String get(String field)
    {
        return p.getProperty(prefix + field, "");
    }

    byte[] content(String field)
    {
        byte[] content = files.get(prefix + field);
        return content == null ? new byte[0] : content;
    }

    public String getDescription()
    {
        return get("description");
    }

    public String getEntityKey()
    {
        return prefix.isEmpty() ? "package" : prefix.substring(0, prefix.length() - 1);
    }

    public boolean isReadOnly()
    {
        return true;
    }

    public NameValuePairsInterface getNameValuePairs()
    {
        return this;
    }

    private Map<String, List<String>> attributes()
    {
        Map<String, List<String>> attributes = new LinkedHashMap<String, List<String>>();
        int count = Integer.parseInt(p.getProperty(prefix + "property.count", "0"));
        for (int i = 0; i < count; i++)
        {
            attributes.computeIfAbsent(p.getProperty(prefix + "property." + i + ".name"), k -> new ArrayList<String>())
                    .add(p.getProperty(prefix + "property." + i + ".value"));
        }
        return attributes;
    }

    public String[] listAttributeNames()
    {
        return attributes().keySet().toArray(new String[0]);
    }

    public String[] getAttributes(String name)
    {
        List<String> values = attributes().get(name);
        return values == null ? null : values.toArray(new String[0]);
    }
}
