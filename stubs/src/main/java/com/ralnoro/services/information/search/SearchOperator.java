/*
 * Stand-in for the platform's operator of a name search: the whole name, its start or a part of it.
 */
package com.ralnoro.services.information.search;

public enum SearchOperator
{
    EQUALS, STARTSWITH, CONTAINS;

    /** Whether the text meets the operator with the value, ignoring case. */
    boolean matches(String text, String value)
    {
        if (text == null || value == null)
        {
            return false;
        }
        String t = text.toLowerCase();
        String v = value.toLowerCase();
        return this == EQUALS ? t.equals(v) : this == STARTSWITH ? t.startsWith(v) : t.contains(v);
    }
}
