/*
 * Stand-in for the platform's BrowserType: the family of a browser, from its User-Agent header
 * ("IE" for Internet Explorer, else "Other").
 */
package com.ralnoro.framework.themes.client;

import java.io.Serializable;

public class BrowserType implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String family;

    public BrowserType(String userAgent)
    {
        String agent = null == userAgent ? "" : userAgent;
        if (agent.contains("MSIE") || agent.contains("Trident/"))
        {
            family = "IE";
        }
        else
        {
            family = "Other";
        }
    }

    public String getFamily()
    {
        return family;
    }
}
