/*
 * Stand-in for the platform's SubjectAuthenticator: makes the user context of an authenticated
 * subject (its first principal) through the user service.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.security.Principal;

import javax.security.auth.Subject;

public final class SubjectAuthenticator
{
    private SubjectAuthenticator()
    {
    }

    public static UserContextInterface newAuthenticatedUser(UserServiceInterface userService, Subject subject)
            throws ServiceException, RemoteException
    {
        for (Principal principal : subject.getPrincipals())
        {
            return userService.newUser(principal.getName(), null, null);
        }
        throw new ServiceException("The subject has no principal.");
    }

    /** The same, with the options of the user service's logon. */
    public static UserContextInterface newAuthenticatedUser(UserServiceInterface userService, Subject subject,
            java.util.Map options) throws ServiceException, RemoteException
    {
        return newAuthenticatedUser(userService, subject);
    }
}
