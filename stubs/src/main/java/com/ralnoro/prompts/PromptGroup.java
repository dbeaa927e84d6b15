/*
 * Stand-in for the platform's prompt group (see PromptGroupInterface), written as
 * <PromptGroup name="..."><Prompt name="..."/>...</PromptGroup>.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.prefs.BackingStoreException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PromptGroup implements com.ralnoro.prompts.groups.PromptGroupV2Interface
{
    private String id;
    private final String name;
    /** The definitions and subgroups, in order. */
    private final List<Object> items = new ArrayList<Object>();
    private final Map<Locale, String> labels = new HashMap<Locale, String>();
    private Map<Locale, String> descriptions = new HashMap<Locale, String>();
    private boolean hidden;

    public PromptGroup(String name)
    {
        this.name = name;
    }

    /** A group of plain prompts of the names. */
    public PromptGroup(String name, List<String> promptNames)
    {
        this.name = name;
        for (String promptName : promptNames)
        {
            items.add(new PromptDefinition(promptName, null));
        }
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public List<String> getPromptNames()
    {
        List<String> names = new ArrayList<String>();
        for (PromptDefinitionInterface definition : getPromptDefinitions(false))
        {
            names.add(definition.getPromptName());
        }
        return names;
    }

    @Override
    public List<PromptDefinitionInterface> getPromptDefinitions(boolean includeSubgroups)
    {
        List<PromptDefinitionInterface> definitions = new ArrayList<PromptDefinitionInterface>();
        for (Object item : items)
        {
            if (item instanceof PromptDefinitionInterface)
            {
                definitions.add((PromptDefinitionInterface) item);
            }
            else if (includeSubgroups)
            {
                definitions.addAll(((PromptGroupInterface) item).getPromptDefinitions(true));
            }
        }
        return definitions;
    }

    @Override
    public PromptDefinitionInterface getPromptDefinition(String promptName, boolean includeSubgroups)
    {
        for (PromptDefinitionInterface definition : getPromptDefinitions(includeSubgroups))
        {
            if (definition.getPromptName().equals(promptName))
            {
                return definition;
            }
        }
        return null;
    }

    @Override
    public List<PromptGroupInterface> getPromptSubgroups(boolean includeNested)
    {
        List<PromptGroupInterface> groups = new ArrayList<PromptGroupInterface>();
        for (Object item : items)
        {
            if (item instanceof PromptGroupInterface)
            {
                groups.add((PromptGroupInterface) item);
                if (includeNested)
                {
                    groups.addAll(((PromptGroupInterface) item).getPromptSubgroups(true));
                }
            }
        }
        return groups;
    }

    @Override
    public List<Object> getPromptDefinitionsAndSubgroups()
    {
        return new ArrayList<Object>(items);
    }

    @Override
    public void addPromptDefinition(PromptDefinitionInterface definition)
    {
        items.add(definition);
    }

    @Override
    public void replacePromptDefintion(PromptDefinitionInterface old, PromptDefinitionInterface replacement,
            boolean includeSubgroups)
    {
        int index = items.indexOf(old);
        if (index >= 0)
        {
            items.set(index, replacement);
        }
        else if (includeSubgroups)
        {
            for (PromptGroupInterface subgroup : getPromptSubgroups(false))
            {
                subgroup.replacePromptDefintion(old, replacement, true);
            }
        }
    }

    @Override
    public void addPromptSubgroup(PromptGroupInterface subgroup)
    {
        items.add(subgroup);
    }

    /** The label of the locale, else of its language, else the English one, else the name. */
    @Override
    public String getPromptGroupLabel(Locale locale)
    {
        String label = PromptDefinition.localized(labels, locale);
        return null == label ? name : label;
    }

    @Override
    public void setPromptGroupLabel(String label, Locale locale)
    {
        labels.put(locale, label);
    }

    @Override
    public String getPromptGroupDescription(Locale locale)
    {
        return PromptDefinition.localized(descriptions, locale);
    }

    @Override
    public Map<Locale, String> getPromptGroupDescriptions()
    {
        return descriptions;
    }

    @Override
    public void setPromptGroupDescriptions(Map<Locale, String> descriptions)
    {
        this.descriptions = new HashMap<Locale, String>(descriptions);
    }

    @Override
    public boolean isPromptGroupHidden()
    {
        return hidden;
    }

    @Override
    public void setPromptGroupHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    @Override
    public Element write(Document document, PromptsWritingContext context) throws BackingStoreException
    {
        Element group = document.createElement("PromptGroup");
        if (null != name)
        {
            group.setAttribute("name", name);
        }
        for (String promptName : getPromptNames())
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
