/*
 * Stand-in for the platform's metadata.remote MdLibGenInterface: makes the library assignment
 * statement of a library of the metadata server (see MdModelUtil).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdLibGenInterface
{
    /** The libname statement that assigns the library. */
    String genLibname(SASLibrary library) throws MdException, RemoteException;
}
