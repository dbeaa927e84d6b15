/*
 * Stand-in for the platform's context of a query of dynamic prompt values: the values the other
 * prompts of the group have (for cascading prompts) and the data provider the query runs on.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.groups.PromptGroupInterface;

public class DynamicPromptValueContext
{
    private final PromptValuesInterface promptValues;
    private final PromptGroupInterface promptGroup;
    private final DataProviderInterface dataProvider;

    /** @param parent the enclosing context, none here */
    public DynamicPromptValueContext(PromptValuesInterface promptValues, PromptGroupInterface promptGroup, Object parent,
            DataProviderInterface dataProvider)
    {
        this.promptValues = promptValues;
        this.promptGroup = promptGroup;
        this.dataProvider = dataProvider;
    }

    public PromptValuesInterface getPromptValues()
    {
        return promptValues;
    }

    public PromptGroupInterface getPromptGroup()
    {
        return promptGroup;
    }

    public DataProviderInterface getDataProvider()
    {
        return dataProvider;
    }
}
