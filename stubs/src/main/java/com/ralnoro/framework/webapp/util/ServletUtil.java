/*
 * Stand-in for the platform's servlet helper: an attribute looked up in the request, then the
 * HTTP session, then the servlet context.
 */
package com.ralnoro.framework.webapp.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public final class ServletUtil
{
    private ServletUtil()
    {
    }

    public static Object findAttribute(HttpServletRequest request, String name)
    {
        Object value = request.getAttribute(name);
        if (null == value)
        {
            HttpSession session = request.getSession(false);
            if (null != session)
            {
                value = session.getAttribute(name);
            }
        }
        if (null == value)
        {
            value = request.getServletContext().getAttribute(name);
        }
        return value;
    }
}
