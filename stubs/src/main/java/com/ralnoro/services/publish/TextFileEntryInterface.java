/*
 * Stand-in for the platform publishing framework's text file entry.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.io.IOException;
import java.io.Reader;
import java.rmi.RemoteException;

public interface TextFileEntryInterface extends EntryInterface
{
    String getMIMEType() throws TransportException, RemoteException;

    String getName() throws TransportException, RemoteException;

    Reader getReader() throws IOException;

    /** A reader whose lines are at most the length given. */
    Reader getReader(int maxLineLength) throws IOException;
}
