/*
 * Stand-in for the platform's smart object of a prompt or prompt group in the metadata server
 * (metadata-server stand-in: objects of type Prompt or PromptGroup): the objects its values come
 * from (its ValueSources association).
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface BaseOMRPromptInterface extends MetadataInterface
{
    default List getValueSources() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("ValueSources"));
    }
}
