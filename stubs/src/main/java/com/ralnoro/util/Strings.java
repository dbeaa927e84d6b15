/*
 * Stand-in for the platform's string utilities: the members the project calls.
 */
package com.ralnoro.util;

public final class Strings
{
    private Strings()
    {
    }

    /**
     * @return the text with the characters that XML reserves replaced by their entities
     */
    public static String quoteForXML(String text)
    {
        if (null == text)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * @return whether the two strings are equal, ignoring case when asked, and taking null and ""
     *         as the same when asked
     */
    public static boolean equal(String s1, String s2, boolean ignoreCase, boolean nullEqualsEmpty)
    {
        if (nullEqualsEmpty)
        {
            s1 = (null == s1) ? "" : s1;
            s2 = (null == s2) ? "" : s2;
        }
        if (null == s1 || null == s2)
        {
            return s1 == s2;
        }
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    /**
     * @return the parts joined by the separator, between the prefix and the suffix (null ones are
     *         left out)
     */
    public static String concatenate(String[] parts, String prefix, String separator, String suffix)
    {
        StringBuilder sb = new StringBuilder();
        if (null != prefix)
        {
            sb.append(prefix);
        }
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0 && null != separator)
            {
                sb.append(separator);
            }
            sb.append(parts[i]);
        }
        if (null != suffix)
        {
            sb.append(suffix);
        }
        return sb.toString();
    }

    /**
     * @return the text without its whitespace characters
     */
    public static String removeWhitespace(String text)
    {
        if (null == text)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            if (!Character.isWhitespace(text.charAt(i)))
            {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * @return how often the character occurs in the text from start to end (end -1: the text's end)
     */
    public static int count(String text, int start, int end, char c)
    {
        int n = 0;
        int last = (end < 0) ? text.length() : Math.min(end, text.length());
        for (int i = Math.max(start, 0); i < last; i++)
        {
            if (text.charAt(i) == c)
            {
                n++;
            }
        }
        return n;
    }
}
