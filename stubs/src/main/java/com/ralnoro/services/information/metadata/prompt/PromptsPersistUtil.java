/*
 * Stand-in for the platform's persistence of prompts in the metadata server: writes a (changeable)
 * prompt definition's id (attribute PromptID) or a prompt group's id (PromptGroupID) to its smart object.
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupV2Interface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public final class PromptsPersistUtil
{
    private PromptsPersistUtil()
    {
    }

    public static void updateDefinitionSmartObject(PromptDefinitionInterface definition, UserContextInterface user,
            OMRPromptDefinitionInterface smartObject, Object options) throws ServiceException, RemoteException
    {
        if (definition instanceof MutablePromptDefinitionInterface)
        {
            MdTypes.record(smartObject).setAttribute("PromptID", ((MutablePromptDefinitionInterface) definition).getPromptID());
        }
    }

    public static void updateGroupSmartObject(PromptGroupInterface group, UserContextInterface user,
            OMRPromptGroupInterface smartObject, Object options) throws ServiceException, RemoteException
    {
        if (group instanceof PromptGroupV2Interface)
        {
            MdTypes.record(smartObject).setAttribute("PromptGroupID", ((PromptGroupV2Interface) group).getID());
        }
    }
}
