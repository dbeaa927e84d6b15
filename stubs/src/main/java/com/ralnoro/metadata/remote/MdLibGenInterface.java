/*
 * Stand-in for the platform's libname generator of metadata libraries (see MdModelUtil).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdLibGenInterface
{
    /** The libname statement that assigns the library. */
    String genLibname(SASLibrary library) throws MdException, RemoteException;
}
