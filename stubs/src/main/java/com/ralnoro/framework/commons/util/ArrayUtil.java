/*
 * Stand-in for the platform's array helper: the elements of an array joined by a separator.
 */
package com.ralnoro.framework.commons.util;

public final class ArrayUtil
{
    private ArrayUtil()
    {
    }

    public static String toString(Object[] values, String separator)
    {
        if (values == null)
        {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
            {
                joined.append(separator);
            }
            joined.append(values[i]);
        }
        return joined.toString();
    }
}
