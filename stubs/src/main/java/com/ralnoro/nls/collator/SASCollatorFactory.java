/*
 * Stand-in for the platform's collator factory: makes the string comparator of a locale.
 */
package com.ralnoro.nls.collator;

import java.text.Collator;
import java.util.Locale;

public final class SASCollatorFactory
{
    private SASCollatorFactory()
    {
    }

    public static SASStringComparator createCollator(Locale locale)
    {
        return new SASStringComparator(Collator.getInstance(null == locale ? Locale.getDefault() : locale));
    }
}
