/*
 * Stand-in for the platform's event of a session context's state change; state change 2 means the
 * session was destroyed.
 */
package com.ralnoro.services.session;

public class SessionContextStateChangedEvent
{
    private final SessionContextInterface sessionContext;
    private final int stateChange;

    public SessionContextStateChangedEvent(SessionContextInterface sessionContext, int stateChange)
    {
        this.sessionContext = sessionContext;
        this.stateChange = stateChange;
    }

    public SessionContextInterface getSessionContext()
    {
        return sessionContext;
    }

    public int getStateChange()
    {
        return stateChange;
    }
}
