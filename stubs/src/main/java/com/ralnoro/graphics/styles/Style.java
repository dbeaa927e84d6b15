/*
 * Stand-in for the platform's graph style: a named set of attributes (line pattern, marker symbol
 * and the like) in a scheme, kept as a properties XML document.
 */
package com.ralnoro.graphics.styles;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Style
{
    private final Properties attributes = new Properties();
    private boolean readOnly;

    public static Style getStyle(InputStream in) throws IOException
    {
        Style style = new Style();
        try
        {
            style.attributes.loadFromXML(in);
        }
        finally
        {
            in.close();
        }
        return style;
    }

    public Style()
    {
    }

    public Style(String name, boolean readOnly)
    {
        setStyleName(name);
        setSchemeName(name);
        this.readOnly = readOnly;
    }

    public String getDisplayName()
    {
        return attributes.getProperty("displayName", getStyleName());
    }

    public String getStyleName()
    {
        return attributes.getProperty("styleName", "");
    }

    public void setStyleName(String name)
    {
        attributes.setProperty("styleName", name);
    }

    public String getSchemeName()
    {
        return attributes.getProperty("schemeName", "");
    }

    public void setSchemeName(String name)
    {
        attributes.setProperty("schemeName", name);
    }

    public void setParent(String parent)
    {
        attributes.setProperty("parent", parent == null ? "" : parent);
    }

    public String getAttribute(String name)
    {
        return attributes.getProperty(name);
    }

    public void setAttribute(String name, String value)
    {
        attributes.setProperty(name, value);
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    /** Makes the other style the same as this one. */
    public void copyInto(Style other)
    {
        other.attributes.clear();
        other.attributes.putAll(attributes);
    }

    public Style copy()
    {
        Style copy = new Style();
        copyInto(copy);
        return copy;
    }

    public void toOutputStream(OutputStream out) throws IOException
    {
        try
        {
            attributes.storeToXML(out, null);
        }
        finally
        {
            out.close();
        }
    }

    @Override
    public String toString()
    {
        return getDisplayName();
    }
}
