/*
 * Stand-in for the platform's prompt definition: a prompt of a prompt group, known by its name,
 * with the label, description, data type and flags that a prompt panel shows.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataType;
import com.ralnoro.datatypes.ScalarType;

import java.util.Locale;

public interface PromptDefinitionInterface
{
    String getName();

    default String getPromptName()
    {
        return getName();
    }

    default String getPromptLabel(Locale locale)
    {
        return getName();
    }

    default String getPromptDescription(Locale locale)
    {
        return null;
    }

    default DataType getPromptDataType()
    {
        return ScalarType.STRING;
    }

    default Object getDefaultValue()
    {
        return null;
    }

    /** A fixed prompt's value is not changed by the user. */
    default boolean isFixed()
    {
        return false;
    }

    default boolean isHidden()
    {
        return false;
    }

    default boolean isRequired()
    {
        return false;
    }
}
