/*
 * Stand-in for the platform's prompt group: the named prompts of a program, in order, and the
 * groups under it; its name is its label (in every locale).
 */
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;

import java.util.List;
import java.util.Locale;

public interface PromptGroupInterface extends PersistenceInterface
{
    String getName();

    List<String> getPromptNames();

    /** The group's prompt definitions, and with recursive those of the groups under it. */
    List<PromptDefinitionInterface> getPromptDefinitions(boolean recursive);

    /** The groups under the group, and with recursive those under them. */
    List<PromptGroupInterface> getPromptSubgroups(boolean recursive);

    default String getPromptGroupLabel(Locale locale)
    {
        return getName();
    }

    /** The group's description; null where it has none. */
    default String getPromptGroupDescription(Locale locale)
    {
        return null;
    }
}
