package com.ralnoro.svcs.identity.rest.model;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import org.apache.log4j.Logger;

/**
 * JAXB calls this handler for each validation event during unmarshalling. Its return value decides
 * whether unmarshalling goes on.
 */
public class IdentityValidationHandler
     implements ValidationEventHandler
{
    private static final Logger log = Logger.getLogger(IdentityValidationHandler.class);

    @Override
    public boolean handleEvent(ValidationEvent event)
    {
        // an IllegalArgumentException linked to the event means invalid input:
        // log a warning and stop processing the request
        if (event.getLinkedException() instanceof IllegalArgumentException)
        {
            // The instanceof test above guarantees this cast.
            IllegalArgumentException iae = (IllegalArgumentException) event.getLinkedException();
            String msg = "An invalid request was submitted and will not be processed:  " + iae.getLocalizedMessage();
            log.warn(msg);

            // Returning false makes JAXB stop the current unmarshal operation, which then fails.
            return false;
        }
        else
        {
            // any other event: continue processing
            return true;
        }
    }
}
