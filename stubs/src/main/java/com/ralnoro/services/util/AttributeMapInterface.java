/*
 * Stand-in for the platform's map of attributes: each name has one or more values.
 */
package com.ralnoro.services.util;

import java.rmi.RemoteException;

public interface AttributeMapInterface
{
    String[] listAttributeNames() throws RemoteException;

    String[] getAttributes(String name) throws RemoteException;
}
