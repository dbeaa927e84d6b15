/*
 * Stand-in for the platform's prompt definition: a prompt of a prompt group, known by its name.
 */
package com.ralnoro.prompts.definitions;

public interface PromptDefinitionInterface
{
    String getName();
}
