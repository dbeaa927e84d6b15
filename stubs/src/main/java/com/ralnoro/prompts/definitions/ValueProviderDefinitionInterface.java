/*
 * Stand-in for the platform's definition of a prompt whose values a value provider gives.
 */
package com.ralnoro.prompts.definitions;

public interface ValueProviderDefinitionInterface extends PromptDefinitionInterface
{
    Object getValueProvider();
}
