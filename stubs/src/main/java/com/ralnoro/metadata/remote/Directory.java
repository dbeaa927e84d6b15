/*
 * Stand-in for the platform's metadata.remote Directory (see CMetadata): a directory by its path.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Directory extends Root
{
    String getDirectoryName() throws MdException, RemoteException;
}
