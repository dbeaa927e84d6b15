/*
 * Stand-in for the platform's factory of XML persistence contexts that read prompt objects with the
 * services of a user (their value providers query as that user).
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.util.log.log4j.Log4JFactory;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;

public final class PersistenceFactoryWithServices
{
    private PersistenceFactoryWithServices()
    {
    }

    public static PromptsReadingContext newReadingContext(UserContextInterface user)
    {
        return new PromptsReadingContext(new Log4JFactory());
    }
}
