/*
 * Stand-in for the platform's SimpleTemplate: a text whose %Name placeholders are replaced by the
 * values of a dictionary.
 */
package com.ralnoro.util;

import java.util.Map;

public class SimpleTemplate
{
    private final String template;
    private final Map<String, String> dictionary;

    public SimpleTemplate(String template, Map<String, String> dictionary)
    {
        this.template = template;
        this.dictionary = dictionary;
    }

    /** The text with each %Name of the dictionary replaced by its value (longer names first). */
    public String format()
    {
        String text = template;
        String[] names = dictionary.keySet().toArray(new String[0]);
        java.util.Arrays.sort(names, (a, b) -> b.length() - a.length());
        for (String name : names)
        {
            String value = dictionary.get(name);
            text = text.replace("%" + name, value == null ? "" : value);
        }
        return text;
    }
}
