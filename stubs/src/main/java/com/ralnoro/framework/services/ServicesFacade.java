/*
 * Stand-in for the platform's services facade over a session service.
 */
package com.ralnoro.framework.services;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;

import java.rmi.RemoteException;

public class ServicesFacade implements ServicesFacadeInterface
{
    private final SessionServiceInterface sessionService;

    public ServicesFacade(SessionServiceInterface sessionService)
    {
        this.sessionService = sessionService;
    }

    @Override
    public SessionContextInterface getSessionContext(String key) throws RemoteException, SASServicesException
    {
        if (key == null)
        {
            throw new SASServicesException("No session key.");
        }
        return sessionService.getSessionContext(key);
    }
}
