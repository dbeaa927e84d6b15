/*
 * Stand-in for the platform's metadata.remote PrimaryType (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PrimaryType extends Root
{
    String getPublicType() throws RemoteException;

    void setPublicType(String value) throws RemoteException;

    void setUsageVersion(double value) throws RemoteException;

    double getUsageVersion() throws RemoteException;
    /** Whether the object is hidden from users (1) or not (0). */
    int getIsHidden() throws RemoteException;

    void setIsHidden(int value) throws RemoteException;

    /** The usage version as its number's text (e.g. "1000000.0"). */
    default void setUsageVersion(String value) throws RemoteException
    {
        setUsageVersion(Double.parseDouble(value));
    }
}
