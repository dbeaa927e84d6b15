/*
 * Stand-in for the platform's changeable prompt definition: a prompt with its id, label,
 * description, default value and flags.
 */
package com.ralnoro.prompts.definitions;

import java.util.Locale;

public interface MutablePromptDefinitionInterface extends PromptDefinitionInterface
{
    String getPromptID();

    void setPromptID(String promptID);

    void setPromptLabel(String label, Locale locale);

    void setPromptDescription(String description, Locale locale);

    void setDefaultValue(Object value);

    void setFixed(boolean fixed);

    void setHidden(boolean hidden);
}
