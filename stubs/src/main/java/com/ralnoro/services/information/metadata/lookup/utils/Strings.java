/*
 * Stand-in for the platform's string helper of the metadata lookup utilities (the test the
 * SQL code generation tasklets call).
 */
package com.ralnoro.services.information.metadata.lookup.utils;

public final class Strings
{
    private Strings()
    {
    }

    public static boolean isNotEmpty(String value)
    {
        return value != null && value.length() > 0;
    }
}
