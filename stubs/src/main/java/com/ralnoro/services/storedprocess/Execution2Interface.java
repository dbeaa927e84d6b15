/*
 * Stand-in for the platform stored process service's execution of a stored process: its log and
 * listing are read from it in blocks.
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface Execution2Interface
{
    /** The next lines (at most the number asked for) of the log; none once it is read. */
    SASLog getSASLog(int maxLines) throws TransportException, RemoteException;

    /** The next lines (at most the number asked for) of the listing; none once it is read. */
    SASLog getSASListing(int maxLines) throws TransportException, RemoteException;
}
