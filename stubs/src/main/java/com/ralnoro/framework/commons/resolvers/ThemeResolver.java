/*
 * Stand-in for the platform's theme resolver: the preference "Theme.Default" of the current
 * request (its HTTP session, else its application's settings), or null.
 */
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.framework.webapp.resolvers.BasicPreferenceResolver;

public class ThemeResolver implements ThemeResolverInterface
{
    public String getCurrentThemeName()
    {
        return null == RequestHolder.getRequest() ? null : new BasicPreferenceResolver().getStringPreference("Theme.Default");
    }
}
