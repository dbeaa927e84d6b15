/*
 * Stand-in for the platform's prompt library: the model of a prompt panel, the prompt values of a
 * group and the prompts it shows.
 */
package com.ralnoro.prompts;

import java.util.List;

public interface PromptPropertiesPanelModelInterface
{
    PromptValuesInterface getPromptValues();

    /** The prompts shown, in order. */
    List<PromptComponentModelInterface> getPromptViews();

    /** Whether every required prompt shown has a value. */
    default boolean isAllRequiredPromptsValid()
    {
        return PromptUtil.getRequiredPromptsWithoutValues(this).isEmpty();
    }
}
