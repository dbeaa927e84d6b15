/*
 * Stand-in for the platform's prompt definition: a prompt of a prompt group, known by its name,
 * which is also its label (in every locale).
 */
package com.ralnoro.prompts.definitions;

import java.util.Locale;

public interface PromptDefinitionInterface
{
    String getName();

    default String getPromptLabel(Locale locale)
    {
        return getName();
    }

    /** The prompt's description; null where it has none. */
    default String getPromptDescription(Locale locale)
    {
        return null;
    }
}
