/*
 * Stand-in for the platform's name helpers (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.util;

public final class Names
{
    private Names()
    {
    }

    /**
     * Whether the text may name a metadata object: not empty, no leading or trailing blank, no control character and none of the path characters / and \ ; with
     * allowEmpty an empty name is accepted too.
     */
    public static boolean validateOMRObjectName(String name, boolean allowEmpty)
    {
        if (name == null || name.length() == 0)
        {
            return allowEmpty;
        }
        if (!name.equals(name.trim()))
        {
            return false;
        }
        for (char c : name.toCharArray())
        {
            if (c < 0x20 || c == '/' || c == '\\')
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the text is a libref: one to eight letters, digits and underscores, not starting with a digit; with
     * allowEmpty an empty name is accepted too.
     */
    public static boolean validateSASLibrefName(String name, boolean allowEmpty)
    {
        if (name == null || name.length() == 0)
        {
            return allowEmpty;
        }
        return name.matches("[A-Za-z_][A-Za-z0-9_]{0,7}");
    }
}
