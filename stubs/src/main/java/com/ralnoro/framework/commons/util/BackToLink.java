/*
 * Stand-in for the platform's back link: a URL to return to and its label. A link is within the
 * application when its URL is relative (no scheme).
 */
package com.ralnoro.framework.commons.util;

import java.io.Serializable;

public class BackToLink implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String url;
    private final String label;

    public BackToLink(String url, String label)
    {
        this.url = url;
        this.label = label;
    }

    public String getURL()
    {
        return url;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean isIntraApplication()
    {
        return null != url && url.indexOf("://") < 0;
    }
}
