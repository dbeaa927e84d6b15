/*
 * Stand-in for the platform's prompt group, written as
 * <PromptGroup name="..."><Prompt name="..."/>...</PromptGroup>.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PromptGroup implements com.ralnoro.prompts.groups.PromptGroupV2Interface
{
    private String id;
    private final String name;
    private final List<String> promptNames = new ArrayList<String>();

    public PromptGroup(String name, List<String> promptNames)
    {
        this.name = name;
        this.promptNames.addAll(promptNames);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public List<String> getPromptNames()
    {
        return promptNames;
    }

    @Override
    public Element write(Document document, PromptsWritingContext context) throws BackingStoreException
    {
        Element group = document.createElement("PromptGroup");
        if (null != name)
        {
            group.setAttribute("name", name);
        }
        for (String promptName : promptNames)
        {
            Element prompt = document.createElement("Prompt");
            prompt.setAttribute("name", promptName);
            group.appendChild(prompt);
        }
        return group;
    }

    /** The group's id (second version groups). */
    public String getID()
    {
        return id;
    }

    public void setID(String id)
    {
        this.id = id;
    }
}
