/*
 * Stand-in for the platform's user service: makes the user contexts that the other platform
 * services take.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface UserServiceInterface
{
    UserContextInterface newUser(String userid, String password, String domain) throws ServiceException, RemoteException;

    /** The context of a user, by user id, for the program's trusted calls (no logon). */
    UserContextInterface getUser(String userid) throws RemoteException;

    /** The context of a user, by name, got on behalf of a secured (trusted) user. */
    default UserContextInterface getUser(UserContextInterface securedUser, String name)
            throws com.ralnoro.services.InitializationException, RemoteException
    {
        return getUser(name);
    }

    /** The configuration the service runs with. */
    default com.ralnoro.services.ServiceConfiguration getServiceConfiguration()
    {
        return new com.ralnoro.services.ServiceConfiguration();
    }

    /** Logs a user on with the credentials, for the client application (options may be null). */
    UserContextInterface newUser(com.ralnoro.services.information.ServerInterface server, String userid, String password,
            String domain, String mechanism, String clientApplication, java.util.Map options)
            throws ServiceException, RemoteException;

    /** Logs a user on with the tokens of the desktop sign-in in the options. */
    UserContextInterface newUser(com.ralnoro.services.information.ServerInterface server, String clientApplication,
            java.util.Map options) throws ServiceException, RemoteException;

    UserIdentityInterface newUserIdentity(Object principal, Object credential, String domain, String mechanism)
            throws ServiceException, RemoteException;

    /** The user of UserContextInterface.toByteArray's bytes. */
    UserContextInterface fromByteArray(byte[] bytes) throws ServiceException, RemoteException;

    /** A user logged on for the named application; the stand-in takes no further logon context. */
    default UserContextInterface newUser(String userid, String password, String domain, Object logonContext,
            String applicationName) throws ServiceException, RemoteException
    {
        return newUser(userid, password, domain);
    }

    /** Logons with a group's credentials: the stand-in does not rebuild logon, so there is nothing to switch. */
    default void setGroupLoginEnabled(boolean enabled)
    {
    }

    /** Ends a user's context: the stand-in keeps no register of the contexts it made. */
    default void removeUser(UserContextInterface user) throws ServiceException, RemoteException
    {
    }
}
