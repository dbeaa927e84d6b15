/*
 * Stand-in for the platform's font manager: fonts by face, style and size.
 */
package com.ralnoro.styles.util;

import java.awt.Font;

public final class FontManager
{
    private FontManager()
    {
    }

    public static Font getFont(String face, int style, int size)
    {
        return new Font(face, style, size);
    }
}
