/*
 * Stand-in for the IOM helper that narrows a server object to its connection points. The
 * workspace server stand-in's language service sends the language events (versions 1.0 and 1.1)
 * to the listeners advised to their connection point; it sends no log events, so their
 * connection point takes no listener.
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.SAS.LanguageServiceImpl;
import com.ralnoro.iom.SASEvents.ILanguageEventsHelper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Helper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;
import com.ralnoro.iom.SASEvents.ILanguageLogEventHelper;
import com.ralnoro.iom.orb.CP_IDConverter;

import org.omg.CORBA.IntHolder;

public final class ConnectionPointContainerHelper
{
    private ConnectionPointContainerHelper()
    {
    }

    public static ConnectionPointContainer narrow(org.omg.CORBA.Object object)
    {
        // IDL-generated helpers' narrow returns null for a null object; here null fails the
        // instanceof test and throws BAD_PARAM.
        if (!(object instanceof LanguageServiceImpl))
        {
            throw new org.omg.CORBA.BAD_PARAM("sends no events: " + object);
        }
        final LanguageServiceImpl service = (LanguageServiceImpl) object;
        return new ConnectionPointContainer()
        {
            @Override
            public void FindConnectionPoint(CP_ID id, ConnectionPointHolder connectionPoint)
            {
                boolean languageEvents = id.equals(CP_IDConverter.stringToCP_ID(ILanguageEvents_1_1Helper.id()))
                        || id.equals(CP_IDConverter.stringToCP_ID(ILanguageEventsHelper.id()));
                if (!languageEvents && !id.equals(CP_IDConverter.stringToCP_ID(ILanguageLogEventHelper.id())))
                {
                    throw new GenericError("No connection point for the interface.");
                }
                connectionPoint.value = new ConnectionPoint()
                {
                    @Override
                    public void Advise(Object sink, IntHolder cookie)
                    {
                        if (!languageEvents || !(sink instanceof ILanguageEvents_1_1Operations))
                        {
                            throw new org.omg.CORBA.BAD_PARAM("not a listener of the connection point: " + sink);
                        }
                        cookie.value = service.addListener((ILanguageEvents_1_1Operations) sink);
                    }

                    @Override
                    public void Unadvise(int cookie)
                    {
                        service.removeListener(cookie);
                    }
                };
            }
        };
    }
}
