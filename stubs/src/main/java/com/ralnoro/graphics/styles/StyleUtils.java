/*
 * Stand-in for the platform's graph style utilities. The program code that defines a style on
 * the workspace server is in the server's language, which the stand-ins do not write.
 */
package com.ralnoro.graphics.styles;

public final class StyleUtils
{
    private StyleUtils()
    {
    }

    public static StringBuffer getStyleAsSASCode(Style style, String target)
    {
        throw new UnsupportedOperationException("The stand-in writes no program code for the style " + style.getDisplayName() + ".");
    }
}
