/*
 * Stand-in for the platform's prompt group, written as
 * <PromptGroup name="..."><Prompt name="..."/>...</PromptGroup>.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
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
    private final List<PromptDefinitionInterface> definitions = new ArrayList<PromptDefinitionInterface>();
    private final List<PromptGroupInterface> subgroups = new ArrayList<PromptGroupInterface>();
    private String description;

    public PromptGroup(String name, List<String> promptNames)
    {
        this.name = name;
        this.promptNames.addAll(promptNames);
        for (String promptName : promptNames)
        {
            definitions.add(new PromptDefinition(promptName, null));
        }
    }

    /** A group of the prompt definitions, with the groups under it. */
    public PromptGroup(String name, String description, List<PromptDefinitionInterface> definitions, List<PromptGroupInterface> subgroups)
    {
        this.name = name;
        this.description = description;
        for (PromptDefinitionInterface definition : definitions)
        {
            promptNames.add(definition.getName());
        }
        this.definitions.addAll(definitions);
        this.subgroups.addAll(subgroups);
    }

    @Override
    public List<PromptDefinitionInterface> getPromptDefinitions(boolean recursive)
    {
        List<PromptDefinitionInterface> result = new ArrayList<PromptDefinitionInterface>(definitions);
        for (PromptGroupInterface subgroup : recursive ? subgroups : new ArrayList<PromptGroupInterface>())
        {
            result.addAll(subgroup.getPromptDefinitions(true));
        }
        return result;
    }

    @Override
    public List<PromptGroupInterface> getPromptSubgroups(boolean recursive)
    {
        List<PromptGroupInterface> result = new ArrayList<PromptGroupInterface>(subgroups);
        for (PromptGroupInterface subgroup : recursive ? subgroups : new ArrayList<PromptGroupInterface>())
        {
            result.addAll(subgroup.getPromptSubgroups(true));
        }
        return result;
    }

    @Override
    public String getPromptGroupDescription(java.util.Locale locale)
    {
        return description;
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
