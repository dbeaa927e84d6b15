/*
 * Stand-in for the platform's resource-bundle helper: a key is looked up in the Resources bundle
 * of the calling class's package.
 */
package com.ralnoro.framework.commons.i18n;

import java.util.ResourceBundle;

public final class RB
{
    private RB()
    {
    }

    public static String getString(String key)
    {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return ResourceBundle.getBundle(caller.getPackage().getName() + ".Resources", java.util.Locale.getDefault(),
                caller.getClassLoader()).getString(key);
    }
}
