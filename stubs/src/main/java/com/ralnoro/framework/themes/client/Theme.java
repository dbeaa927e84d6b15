/*
 * Stand-in for the platform's theme: a presentation theme by name, with the URL of its resources,
 * in its left-to-right or right-to-left form.
 */
package com.ralnoro.framework.themes.client;

import java.io.Serializable;

public class Theme implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String url;
    private final boolean rightToLeft;

    public Theme(String name, String url, boolean rightToLeft)
    {
        this.name = name;
        this.url = url;
        this.rightToLeft = rightToLeft;
    }

    public String getName()
    {
        return name;
    }

    public String getUrl()
    {
        return url;
    }

    public boolean isRightToLeft()
    {
        return rightToLeft;
    }

    public Theme newRightToLeftTheme()
    {
        return new Theme(name, url, true);
    }
}
