/*
 * Stand-in for the platform's collection of graph styles: the styles, where each was read from (a
 * file, or nothing for a built-in style) and the current one.
 */
package com.ralnoro.graphics.styles;

import java.util.ArrayList;
import java.util.List;

public class StyleCollection
{
    private final List<Style> styles = new ArrayList<Style>();
    private final List<Object> sources = new ArrayList<Object>();
    private Style current;

    public StyleCollection()
    {
    }

    /** With the built-in styles, if asked: the stand-in has one, "Default", which is read only. */
    public StyleCollection(boolean builtIn)
    {
        if (builtIn)
        {
            addStyle(new Style("Default", true));
        }
    }

    public void addStyle(Style style)
    {
        addStyle(style, null);
    }

    public void addStyle(Style style, Object source)
    {
        styles.add(style);
        sources.add(source);
        if (current == null)
        {
            current = style;
        }
    }

    public Style getCurrentStyle()
    {
        return current;
    }

    public void setCurrentStyle(Style style)
    {
        current = style;
    }

    public int getNumberStyles()
    {
        return styles.size();
    }

    public Style getStyleAt(int index)
    {
        return styles.get(index);
    }

    public Object getStyleSource(int index)
    {
        return sources.get(index);
    }
}
