/*
 * Stand-in for the platform's locale resolver: the locale of the request the current thread
 * serves (Spring's LocaleContextHolder, which the web application's RequestContextListener sets).
 */
package com.ralnoro.framework.commons.resolvers;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;

public class LocaleResolver implements LocaleResolverInterface
{
    public Locale getUserLocale()
    {
        return LocaleContextHolder.getLocale();
    }
}
