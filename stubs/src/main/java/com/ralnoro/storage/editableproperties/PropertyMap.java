/*
 * Stand-in for the platform's editable property files: a property map is the properties of a file
 * (or of one of its sections) by name, in their order, as read. Indexed names are name(i), nested
 * properties name(i).key.
 */
package com.ralnoro.storage.editableproperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

public class PropertyMap implements java.io.Serializable
{
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    public static String makeIndexedPropertyName(String name, int index)
    {
        return name + "(" + index + ")";
    }

    public String getProperty(String name)
    {
        return properties.get(name);
    }

    public String getProperty(String name, int index)
    {
        return properties.get(makeIndexedPropertyName(name, index));
    }

    public void setProperty(String name, String value)
    {
        properties.put(name, value);
    }

    public boolean containsProperty(String name)
    {
        return properties.containsKey(name);
    }

    public boolean containsIndexedProperty(String name, int index)
    {
        return properties.containsKey(makeIndexedPropertyName(name, index));
    }

    public Iterator<String> getPropertyIterator()
    {
        return properties.keySet().iterator();
    }

    public boolean isEmpty()
    {
        return properties.isEmpty();
    }

    /**
     * @return the indexes i, ascending, of the properties named name(i)
     */
    public int[] getPropertyIndexes(String name)
    {
        return indexes(name, false);
    }

    /**
     * @return the indexes i, ascending, of the nested properties name(i).key
     */
    public int[] getNestedPropertyIndexes(String name)
    {
        return indexes(name, true);
    }

    /**
     * @return the nested properties name(index).key, by key
     */
    public PropertyMap getNestedProperties(String name, int index)
    {
        String prefix = makeIndexedPropertyName(name, index) + ".";
        PropertyMap nested = new PropertyMap();
        for (Map.Entry<String, String> e : properties.entrySet())
        {
            if (e.getKey().startsWith(prefix))
            {
                nested.setProperty(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return nested;
    }

    /**
     * @return the last part of a dotted name, without its index: "Step(2).Directory(1)" gives "Directory"
     */
    public String getPropertySuffix(String name)
    {
        String suffix = name.substring(name.lastIndexOf('.') + 1);
        return suffix.replaceFirst("\\(\\d+\\)$", "");
    }

    private int[] indexes(String name, boolean nested)
    {
        TreeSet<Integer> found = new TreeSet<Integer>();
        String prefix = name + "(";
        for (String key : properties.keySet())
        {
            if (key.startsWith(prefix))
            {
                int close = key.indexOf(')', prefix.length());
                String rest = (close < 0) ? null : key.substring(close + 1);
                if (rest != null && (nested ? rest.startsWith(".") : rest.isEmpty()))
                {
                    try
                    {
                        found.add(Integer.valueOf(key.substring(prefix.length(), close)));
                    }
                    catch (NumberFormatException e)
                    {
                        // not an indexed name
                    }
                }
            }
        }
        int[] result = new int[found.size()];
        int i = 0;
        for (Integer index : found)
        {
            result[i++] = index;
        }
        return result;
    }

    /**
     * Reads name=value lines; # and ! start comments.
     */
    public void load(Reader reader) throws IOException
    {
        BufferedReader br = (reader instanceof BufferedReader) ? (BufferedReader) reader : new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null)
        {
            loadLine(line);
        }
    }

    /**
     * @return whether the line was a property
     */
    boolean loadLine(String line)
    {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith("!"))
        {
            return false;
        }
        int eq = separator(trimmed);
        String name = (eq < 0) ? trimmed : trimmed.substring(0, eq);
        String value = (eq < 0) ? "" : trimmed.substring(eq + 1);
        properties.put(unescape(name.trim()), unescape(value.trim()));
        return true;
    }

    private static int separator(String line)
    {
        for (int i = 0; i < line.length(); i++)
        {
            char c = line.charAt(i);
            if (c == '\\')
            {
                i++;
            }
            else if (c == '=')
            {
                return i;
            }
        }
        return -1;
    }

    static String escape(String text, boolean name)
    {
        if (text == null)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray())
        {
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '=': sb.append(name ? "\\=" : "="); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    static String unescape(String text)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length())
            {
                char n = text.charAt(++i);
                sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
