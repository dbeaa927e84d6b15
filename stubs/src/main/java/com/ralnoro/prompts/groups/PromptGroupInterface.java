/*
 * Stand-in for the platform's prompt group: the prompt definitions and subgroups of a program or
 * a component, in order, with the group's label, description and hidden flag.
 */
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface PromptGroupInterface extends PersistenceInterface
{
    String getName();

    /** The names of the group's own prompts, in order. */
    List<String> getPromptNames();

    /** The group's own definitions, and with includeSubgroups those of its subgroups at any depth. */
    List<PromptDefinitionInterface> getPromptDefinitions(boolean includeSubgroups);

    /** The definition of the name, or null. */
    PromptDefinitionInterface getPromptDefinition(String name, boolean includeSubgroups);

    List<PromptGroupInterface> getPromptSubgroups(boolean includeNested);

    /** The group's own definitions and subgroups, in order. */
    List<Object> getPromptDefinitionsAndSubgroups();

    void addPromptDefinition(PromptDefinitionInterface definition);

    /** Puts the new definition in the old one's place (with includeSubgroups, in a subgroup too). */
    void replacePromptDefintion(PromptDefinitionInterface old, PromptDefinitionInterface replacement, boolean includeSubgroups);

    void addPromptSubgroup(PromptGroupInterface subgroup);

    String getPromptGroupLabel(Locale locale);

    void setPromptGroupLabel(String label, Locale locale);

    String getPromptGroupDescription(Locale locale);

    Map<Locale, String> getPromptGroupDescriptions();

    void setPromptGroupDescriptions(Map<Locale, String> descriptions);

    boolean isPromptGroupHidden();

    void setPromptGroupHidden(boolean hidden);
}
