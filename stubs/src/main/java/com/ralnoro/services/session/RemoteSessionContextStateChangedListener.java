/*
 * Stand-in for the platform's listener of a session context's state changes: a session calls the
 * listeners that it holds as attributes.
 */
package com.ralnoro.services.session;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteSessionContextStateChangedListener extends Remote
{
    void contextStateChanged(SessionContextStateChangedEvent event) throws RemoteException;
}
