/*
 * Stand-in for the platform's locale-aware string comparator: compares strings by the rules of a
 * locale (the JDK's collator).
 */
package com.ralnoro.nls.collator;

import java.text.Collator;
import java.util.Comparator;

public class SASStringComparator implements Comparator<String>
{
    private final Collator collator;

    SASStringComparator(Collator collator)
    {
        this.collator = collator;
    }

    @Override
    public int compare(String s1, String s2)
    {
        return collator.compare(s1, s2);
    }
}
