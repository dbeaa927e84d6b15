/*
 * Stand-in for the platform's smart object of a prompt group: a PromptGroup object whose group is
 * its name, its description, its attribute PromptGroupID and the prompts of its Prompts association
 * (Prompt objects: the definitions, by their names, PromptIDs and descriptions; PromptGroup objects:
 * the groups under it).
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.PromptGroup;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Locale;

public interface OMRPromptGroupInterface extends BaseOMRPromptInterface
{
    default PromptGroupInterface getPromptGroup() throws ServiceException, RemoteException
    {
        return group(MdTypes.record(this));
    }

    static PromptGroup group(MdRecord record)
    {
        PromptGroup group = new PromptGroup(record.getName());
        for (MdRecord prompt : record.association("Prompts"))
        {
            if (MdTypes.isA(prompt.getType(), "PromptGroup"))
            {
                group.addPromptSubgroup(group(prompt));
            }
            else
            {
                group.addPromptDefinition(new PromptDefinition(prompt.getName(), prompt.attribute("PromptID"), prompt.attribute("Desc")));
            }
        }
        group.setPromptGroupDescriptions(Collections.singletonMap(Locale.ENGLISH, record.attribute("Desc")));
        group.setID(record.attribute("PromptGroupID"));
        return group;
    }
}
