/*
 * Stand-in for the platform's stored process smart object class: the view of a stored process (a
 * ClassifierMap whose PublicType is StoredProcess, see StoredProcessInterface) with its prompts
 * (the objects of its Prompts association).
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface StoredProcess extends StoredProcessInterface
{
    @SuppressWarnings("unchecked")
    default <T> List<T> getPrompts() throws ServiceException, RemoteException
    {
        return (List<T>) MdTypes.soi(MdTypes.record(this).association("Prompts"));
    }
}
