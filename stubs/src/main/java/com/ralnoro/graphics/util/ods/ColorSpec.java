/*
 * Stand-in for the platform's color strings of the graphics library: "#RRGGBB", or "#AARRGGBB"
 * with the alpha.
 */
package com.ralnoro.graphics.util.ods;

import java.awt.Color;

public final class ColorSpec
{
    private ColorSpec()
    {
    }

    public static String GetColorStrg(Color color, boolean withAlpha)
    {
        return withAlpha ? String.format("#%08X", color.getRGB()) : String.format("#%06X", color.getRGB() & 0xFFFFFF);
    }

    /** @return the color of the string, or null when the string names none */
    public static Color GetColorFromStrg(String spec)
    {
        if (null == spec || !spec.startsWith("#"))
        {
            return null;
        }
        try
        {
            long value = Long.parseLong(spec.substring(1), 16);
            return spec.length() > 7 ? new Color((int) value, true) : new Color((int) value);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }
}
