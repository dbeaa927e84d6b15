/*
 * Stand-in for the platform's smart object of a prompt definition: a Prompt object whose
 * definition is its name and its attribute PromptID.
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface OMRPromptDefinitionInterface extends BaseOMRPromptInterface
{
    default PromptDefinitionInterface getPromptDefinition() throws ServiceException, RemoteException
    {
        return new PromptDefinition(getName(), MdTypes.record(this).attribute("PromptID"));
    }
}
