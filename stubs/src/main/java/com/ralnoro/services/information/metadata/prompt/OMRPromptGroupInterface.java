/*
 * Stand-in for the platform's smart object of a prompt group: a PromptGroup object whose group is
 * its name, its attribute PromptGroupID and the names of its prompts (its Prompts association).
 */
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.PromptGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface OMRPromptGroupInterface extends BaseOMRPromptInterface
{
    default PromptGroupInterface getPromptGroup() throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        List<String> names = new ArrayList<String>();
        for (MdRecord prompt : record.association("Prompts"))
        {
            names.add(prompt.getName());
        }
        PromptGroup group = new PromptGroup(record.getName(), names);
        group.setID(record.attribute("PromptGroupID"));
        return group;
    }
}
