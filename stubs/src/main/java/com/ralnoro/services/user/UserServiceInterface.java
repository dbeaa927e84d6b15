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
    UserContextInterface getUser(String userid) throws ServiceException, RemoteException;
}
