/*
 * Stand-in for the platform's preference resolver: no user has preferences of his own, so every
 * user has the formats of his locale.
 */
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;

public class PreferenceResolver implements PreferenceResolverInterface
{
    public TimeDateFormat getTimeDateFormat()
    {
        return new TimeDateFormat();
    }

    public ShortDateFormat getShortDateFormat()
    {
        return new ShortDateFormat();
    }

    public LongDateFormat getLongDateFormat()
    {
        return new LongDateFormat();
    }
}
