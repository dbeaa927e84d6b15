/*
 * Stand-in for the platform's prompt definition (see PromptDefinitionInterface).
 */
package com.ralnoro.prompts.definitions;

public class PromptDefinition implements MutablePromptDefinitionInterface
{
    private final String name;
    private String promptID;

    private String description;

    public PromptDefinition(String name, String promptID)
    {
        this.name = name;
        this.promptID = promptID;
    }

    public PromptDefinition(String name, String promptID, String description)
    {
        this(name, promptID);
        this.description = description;
    }

    @Override
    public String getPromptDescription(java.util.Locale locale)
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public String getPromptID()
    {
        return promptID;
    }

    public void setPromptID(String promptID)
    {
        this.promptID = promptID;
    }
}
