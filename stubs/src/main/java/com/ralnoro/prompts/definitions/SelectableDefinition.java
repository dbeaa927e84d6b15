/*
 * Stand-in for the platform's definition of a selectable prompt with a value provider, as
 * PromptUtil reads it from a prompt group:
 * <Prompt name="..." id="..."><DataItemValueProvider infoMap="..." dataItem="..."/></Prompt>
 * (or InfoMapItemsValueProvider infoMap="...", or OLAPDataItemValueProvider infoMap="..." dataItem="...").
 */
package com.ralnoro.prompts.definitions;

public class SelectableDefinition implements SelectableDefinitionInterface, ValueProviderDefinitionInterface
{
    private final String name;
    private final Object valueProvider;

    public SelectableDefinition(String name, Object valueProvider)
    {
        this.name = name;
        this.valueProvider = valueProvider;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Object getValueProvider()
    {
        return valueProvider;
    }

    @Override
    public String toString()
    {
        return "SelectableDefinition[" + name + ", " + valueProvider + "]";
    }
}
