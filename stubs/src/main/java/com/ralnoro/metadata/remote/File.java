/*
 * Stand-in for the platform's metadata.remote File (see CMetadata): a file, its extension and the
 * directories that hold it.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface File extends Root
{
    String getFileName() throws MdException, RemoteException;

    String getFileExtension() throws MdException, RemoteException;

    List getDirectories() throws MdException, RemoteException;
}
