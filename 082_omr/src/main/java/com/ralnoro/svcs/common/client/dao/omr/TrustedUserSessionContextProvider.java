package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class implements UserSessionContextProvider using a trusted user. This
 * means that the returned objects are not expected to be used in anything other
 * than an admin context rather than in an end user context.
 */
public class TrustedUserSessionContextProvider implements UserSessionContextProvider
{
    private UserContextInterface user;

    private SessionContextInterface session;

    private SessionServiceInterface sessionService;

    @Autowired
    public void setUser(UserContextInterface user)
    {
        this.user = user;
    }

    @Autowired
    public void setSessionService(SessionServiceInterface sessionService)
    {
        this.sessionService = sessionService;
    }

    @Override
    public UserContextInterface getUserContext()
    {
        return user;
    }

    /**
     * Lazily creates one session shared by all callers. If creation fails, session stays null and
     * the next call tries again.
     */
    @Override
    public synchronized SessionContextInterface getSessionContext()
    {
        if( session == null )
        {
            try
            {
                // Created for the injected user, so the session carries that user's rights rather
                // than an end user's.
                session = sessionService.newSessionContext( user );
            }
            catch( Exception e )
            {
                throw new IllegalStateException( "Unable to find local session...", e );
            }
        }
        return session;
    }
}
