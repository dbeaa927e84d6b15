/*
 * Stand-in for the platform's prompt library: a prompt as a prompt panel shows it.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

public interface PromptViewInterface
{
    PromptDefinitionInterface getPromptDefinition();
}
