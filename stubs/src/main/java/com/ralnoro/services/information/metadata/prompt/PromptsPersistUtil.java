/*
 * Stand-in for the platform's persistence of prompts in the metadata server: writes a (changeable)
 * prompt definition's id (attribute PromptID) or a prompt group's id (PromptGroupID) to its smart
 * object; reads the prompt group of a component (its first PromptGroup, association Prompts), whose
 * XML (see PromptUtil) is the StoredText of the group's TextStore note.
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupV2Interface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.List;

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

    /** The component's prompt group, or null when it has none (or its group holds no XML). */
    public static PromptGroupInterface getPromptGroupFromOMRObject(SoftwareComponent component, SessionContextInterface session)
            throws MdException, RemoteException
    {
        List<?> groups = component.getPrompts();
        if (groups.isEmpty())
        {
            return null;
        }
        for (MdRecord note : MdTypes.record(groups.get(0)).association("Notes"))
        {
            String xml = note.attribute("StoredText");
            if (null != xml)
            {
                try
                {
                    return (PromptGroupInterface) PromptUtil.newObjectFromXML(new StringReader(xml), null, null);
                }
                catch (Exception e)
                {
                    throw new MdException("The prompt group of " + component.getName() + " cannot be read: " + e.getMessage(), e);
                }
            }
        }
        return null;
    }
}
