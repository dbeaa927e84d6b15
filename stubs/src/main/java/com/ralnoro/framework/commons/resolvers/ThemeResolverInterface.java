/*
 * Stand-in for the platform's theme resolver: the name of the current user's theme, or null.
 */
package com.ralnoro.framework.commons.resolvers;

public interface ThemeResolverInterface
{
    String getCurrentThemeName();
}
