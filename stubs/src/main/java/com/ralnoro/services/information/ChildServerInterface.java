/*
 * Stand-in for the platform's child server: a view of the metadata server in which a caller groups
 * its changes, to commit or roll them back together. The metadata-server stand-in writes every
 * change at once, so a commit has nothing left to write and a rollback nothing it can take back.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ChildServerInterface extends ServerInterface
{
    default void commit() throws ServiceException, RemoteException
    {
    }

    default void rollback() throws ServiceException, RemoteException
    {
    }

    /** Sends the changes made so far; the stand-in has written them already. */
    default void flush() throws ServiceException, RemoteException
    {
    }

    /** Whether the child view is open; the stand-in's views hold no connection of their own. */
    default boolean isConnected() throws RemoteException
    {
        return true;
    }

    /** Ends the child view. */
    default void destroy() throws ServiceException, RemoteException
    {
    }
}
