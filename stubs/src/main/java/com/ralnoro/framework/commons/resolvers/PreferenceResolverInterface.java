/*
 * Stand-in for the platform's PreferenceResolverInterface: the current user's preferred formats.
 */
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;

public interface PreferenceResolverInterface
{
    TimeDateFormat getTimeDateFormat();

    ShortDateFormat getShortDateFormat();

    LongDateFormat getLongDateFormat();
}
