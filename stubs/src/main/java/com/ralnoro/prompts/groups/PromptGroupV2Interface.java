/*
 * Stand-in for the platform's prompt group of the second version, which has an id.
 */
package com.ralnoro.prompts.groups;

public interface PromptGroupV2Interface extends PromptGroupInterface
{
    String getID();

    void setID(String id);
}
