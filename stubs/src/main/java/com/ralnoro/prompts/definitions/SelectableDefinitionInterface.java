/*
 * Stand-in for the platform's definition of a prompt whose value is selected from a list of values.
 */
package com.ralnoro.prompts.definitions;

public interface SelectableDefinitionInterface extends PromptDefinitionInterface
{
}
