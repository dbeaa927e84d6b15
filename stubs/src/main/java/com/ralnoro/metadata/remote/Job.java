/*
 * Stand-in for the platform's metadata.remote Job (see CMetadata): a job (a program) with its role,
 * whether a user defined it, and its source code files.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Job extends Root
{
    String getTransformRole() throws MdException, RemoteException;

    int getIsUserDefined() throws MdException, RemoteException;

    List getSourceCodes() throws MdException, RemoteException;
}
