/*
 * Stand-in for the platform's shared prompt definition: a prompt kept in a folder of the metadata
 * server (at its location) and used by reference; the stand-in's prompt groups hold none.
 */
package com.ralnoro.prompts.definitions.shared;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

public interface SharedPromptDefinitionInterface extends PromptDefinitionInterface
{
    /** The folder path and name of the shared prompt, e.g. /Shared Data/Prompts/Region. */
    String getSharedPromptLocation();
}
