/*
 * Stand-in for the platform's changeable prompt definition: a prompt with its id.
 */
package com.ralnoro.prompts.definitions;

public interface MutablePromptDefinitionInterface extends PromptDefinitionInterface
{
    String getPromptID();

    void setPromptID(String promptID);
}
