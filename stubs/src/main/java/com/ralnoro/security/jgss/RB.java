/*
 * Stand-in for the strings of the platform's Kerberos delegation: the bundle
 * com/ralnoro/security/jgss/Resources.
 */
package com.ralnoro.security.jgss;

import java.util.ResourceBundle;

final class RB
{
    private RB()
    {
    }

    static String getStringResource(String key)
    {
        return ResourceBundle.getBundle("com.ralnoro.security.jgss.Resources").getString(key);
    }
}
