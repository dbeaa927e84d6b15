/*
 * Stand-in for the platform's LocaleResolverInterface: the locale of the current user.
 */
package com.ralnoro.framework.commons.resolvers;

import java.util.Locale;

public interface LocaleResolverInterface
{
    Locale getUserLocale();
}
