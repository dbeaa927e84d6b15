/*
 * Stand-in for the process manager's job flow API (LSF job flow): an event of a flow, as
 * name=value attributes (their text: name=value;...).
 */
package com.platform.LSFJobFlow.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class JFEvent
{
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public void setAttribute(String name, String value)
    {
        attributes.put(name, value);
    }

    public Attributes getAttributes()
    {
        return new Attributes(attributes);
    }

    /** Attributes whose text is name=value;name=value. */
    public static final class Attributes
    {
        private final Map<String, String> values;

        Attributes(Map<String, String> values)
        {
            this.values = values;
        }

        @Override
        public String toString()
        {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : values.entrySet())
            {
                if (text.length() > 0)
                {
                    text.append(';');
                }
                text.append(e.getKey()).append('=').append(e.getValue());
            }
            return text.toString();
        }
    }
}
