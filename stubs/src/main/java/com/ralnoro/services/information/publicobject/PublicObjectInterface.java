/*
 * Stand-in for the platform's public object: a smart object of the metadata-server stand-in seen by
 * its public type.
 */
package com.ralnoro.services.information.publicobject;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public interface PublicObjectInterface extends MetadataInterface
{
    default TypeDescriptorInterface getTypeDescriptor() throws ServiceException, RemoteException
    {
        String name = TypeDescriptorInterface.publicType(MdTypes.record(this));
        return () -> name;
    }
}
