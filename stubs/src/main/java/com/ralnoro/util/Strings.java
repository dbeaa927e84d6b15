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
     * @return whether the two strings are equal (two nulls are), compared without case and
     *         without surrounding white space where the flags say
     */
    public static boolean equal(String a, String b, boolean ignoreCase, boolean trim)
    {
        if (null == a || null == b)
        {
            return a == b;
        }
        String x = trim ? a.trim() : a;
        String y = trim ? b.trim() : b;
        return ignoreCase ? x.equalsIgnoreCase(y) : x.equals(y);
    }
}
