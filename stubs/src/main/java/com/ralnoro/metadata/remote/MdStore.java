/*
 * Stand-in for the platform's MdStore: a store of metadata.remote objects (MdObjectStore is one).
 */
package com.ralnoro.metadata.remote;

public interface MdStore
{
    MdFactory getFactory() throws java.rmi.RemoteException;

}
