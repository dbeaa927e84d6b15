/*
 * Stand-in for the platform's prompt group: the named prompts of a program, in order.
 */
package com.ralnoro.prompts.groups;

import com.ralnoro.util.xmlpersist.PersistenceInterface;

import java.util.List;

public interface PromptGroupInterface extends PersistenceInterface
{
    String getName();

    List<String> getPromptNames();
}
