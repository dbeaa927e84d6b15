/*
 * Stand-in for the platform's prompt definition: a named prompt with its id.
 */
package com.ralnoro.prompts.definitions;

public interface PromptDefinitionInterface
{
    String getName();

    String getPromptID();
}
