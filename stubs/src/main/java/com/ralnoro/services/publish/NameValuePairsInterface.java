/*
 * Stand-in for the platform publishing framework's name-value attributes of an entry: each name
 * has one or more values.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface NameValuePairsInterface
{
    String[] listAttributeNames() throws TransportException, RemoteException;

    String[] getAttributes(String name) throws TransportException, RemoteException;
}
