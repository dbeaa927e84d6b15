/*
 * Stand-in for the platform's utility that sets who made and who last changed an imported
 * metadata object. The metadata-server stand-in stamps each object's MetadataCreated and
 * MetadataUpdated itself when it is written, so there is nothing left to set.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public final class MdResponsibilitiesUtil
{
    private MdResponsibilitiesUtil()
    {
    }

    public static void setCreatedModifiedByValues(CMetadata object, boolean creating) throws MdException, RemoteException
    {
    }
}
