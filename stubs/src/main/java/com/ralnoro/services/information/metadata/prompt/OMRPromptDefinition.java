/*
 * Stand-in for the platform's smart object class of a prompt (the object a shared prompt's location
 * names). The stand-in's metadata objects are views of their interfaces (OMRPromptDefinitionInterface),
 * and its prompt groups hold no shared prompts, so nothing is made of this class.
 */
package com.ralnoro.services.information.metadata.prompt;

public abstract class OMRPromptDefinition implements OMRPromptDefinitionInterface
{
}
