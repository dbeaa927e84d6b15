/*
 * Stand-in for the platform's ClientHelper: what a request tells of the client.
 */
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.themes.client.BrowserType;

import javax.servlet.http.HttpServletRequest;

public final class ClientHelper
{
    private ClientHelper()
    {
    }

    public static BrowserType getBrowserType(HttpServletRequest request)
    {
        return new BrowserType(request.getHeader("User-Agent"));
    }
}
