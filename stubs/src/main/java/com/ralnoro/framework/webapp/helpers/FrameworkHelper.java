/*
 * Stand-in for the platform's FrameworkHelper: the user's locale and preferences for a request.
 */
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.commons.resolvers.PreferenceResolver;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public final class FrameworkHelper
{
    private FrameworkHelper()
    {
    }

    public static Locale getUserLocale(HttpServletRequest request)
    {
        return request.getLocale();
    }

    public static PreferenceResolverInterface getPreferenceResolver(HttpServletRequest request)
    {
        return new PreferenceResolver();
    }
}
