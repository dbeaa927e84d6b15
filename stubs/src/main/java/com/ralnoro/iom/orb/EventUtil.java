/*
 * Stand-in for the IOM event utility: registers a servant for the events of a server object (the
 * workspace-server stand-in's language service) and removes it again.
 */
package com.ralnoro.iom.orb;

import com.ralnoro.iom.SAS.LanguageServiceImpl;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1POATie;

public final class EventUtil
{
    private EventUtil()
    {
    }

    /**
     * @return the handle that unadvise takes
     */
    public static int advise(org.omg.CORBA.Object source, String eventId, Object servant)
    {
        if (!(source instanceof LanguageServiceImpl) || !(servant instanceof ILanguageEvents_1_1POATie))
        {
            throw new org.omg.CORBA.BAD_PARAM("no events " + eventId + " from " + source);
        }
        return ((LanguageServiceImpl) source).addListener(((ILanguageEvents_1_1POATie) servant)._delegate());
    }

    public static void unadvise(org.omg.CORBA.Object source, String eventId, int handle)
    {
        if (source instanceof LanguageServiceImpl)
        {
            ((LanguageServiceImpl) source).removeListener(handle);
        }
    }
}
