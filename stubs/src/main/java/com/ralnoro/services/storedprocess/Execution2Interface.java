/*
 * Stand-in for the platform's stored process service: one execution of a stored process, with its
 * status, failures, log (also in blocks of lines with their types) and output streams.
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.connection.ConnectionFactoryException;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;

public interface Execution2Interface
{
    /** Status of an execution that ended normally. */
    int STATUS_COMPLETED = 3;

    /** Status of an execution that ended with failures. */
    int STATUS_FAILED = 5;

    /** Status of an aborted execution. */
    int STATUS_ABORTED = 6;

    int getStatus() throws RemoteException;

    ExecutionException[] getExceptions() throws RemoteException;

    /** The log lines from the first (1-based) on, count of them (-1: all), joined by new lines. */
    String readSASLog(int first, int count) throws RemoteException;

    /** The output stream of the name that the execution wrote, or null if it wrote none. */
    InputStream getInputStream(String name) throws IOException;

    void destroy() throws RemoteException, TransportException, ConnectionFactoryException;

    /** The next lines (at most the number asked for) of the log; none once it is read. */
    SASLog getSASLog(int maxLines) throws TransportException, RemoteException;

    /** The next lines (at most the number asked for) of the listing; none once it is read. */
    SASLog getSASListing(int maxLines) throws TransportException, RemoteException;
}
