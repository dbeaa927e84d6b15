/*
 * Stand-in for the platform's web framework strings: the bundle
 * com/ralnoro/framework/webapp/i18n/Resources.
 */
package com.ralnoro.framework.webapp.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB
{
    private static final String BUNDLE = "com.ralnoro.framework.webapp.i18n.Resources";

    private RB()
    {
    }

    public static String getString(String key, Locale locale)
    {
        return ResourceBundle.getBundle(BUNDLE, null == locale ? Locale.getDefault() : locale).getString(key);
    }
}
