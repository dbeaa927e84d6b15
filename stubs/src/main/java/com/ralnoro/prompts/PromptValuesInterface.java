/*
 * Stand-in for the platform's prompt values: the values given to the prompts of a prompt group.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface PromptValuesInterface
{
    PromptGroupInterface getPromptGroup();

    /** @return the values of each prompt that has values, by prompt name */
    Map<String, List<String>> getPromptValues();

    void setPromptValue(String promptName, List<String> values);

    /** Sets the prompt's value (a Collection for a list type); null removes it. */
    void setPromptValue(PromptDefinitionInterface definition, Object value, Locale locale) throws InvalidPromptValueException;

    boolean isPromptValueSet(PromptDefinitionInterface definition);

    /** The prompt's value, else its definition's default. */
    Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException;
}
