package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;

/**
 * Replaces the characters that Unicode does not define (and unpaired surrogates).
 */
@SASScope
public final class UndefinedCharacters
{
    private UndefinedCharacters()
    {
    }

    /**
     * Returns the string with each code point that Unicode does not define replaced by the given
     * character; null gives null.
     */
    public static String replaceUndefinedCharacters(final String input, final char replacement)
    {
        if (null == input)
        {
            return null;
        }
        final StringBuilder sb = new StringBuilder(input.length());
        int i = 0;
        while (i < input.length())
        {
            final int codePoint = input.codePointAt(i);
            if (Character.isDefined(codePoint) && Character.SURROGATE != Character.getType(codePoint))
            {
                sb.appendCodePoint(codePoint);
            }
            else
            {
                sb.append(replacement);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }
}
