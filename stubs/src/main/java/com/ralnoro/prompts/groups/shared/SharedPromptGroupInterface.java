/*
 * Stand-in for the platform's shared prompt group: a group kept in a folder of the metadata server
 * (at its location) and used by reference; the stand-in's prompt groups hold none.
 */
package com.ralnoro.prompts.groups.shared;

import com.ralnoro.prompts.groups.PromptGroupInterface;

public interface SharedPromptGroupInterface extends PromptGroupInterface
{
    /** The folder path and name of the shared group. */
    String getSharedPromptGroupLocation();
}
