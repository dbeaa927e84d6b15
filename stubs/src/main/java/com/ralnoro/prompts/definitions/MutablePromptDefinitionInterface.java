/*
 * Stand-in for the platform's changeable prompt definition.
 */
package com.ralnoro.prompts.definitions;

public interface MutablePromptDefinitionInterface extends PromptDefinitionInterface
{
    void setPromptID(String promptID);
}
