/*
 * Stand-in for the platform's changeable prompt definition of the second version: a prompt of a
 * choice group may keep its value while another choice is selected.
 */
package com.ralnoro.prompts.definitions;

public interface MutablePromptDefinitionV2Interface extends MutablePromptDefinitionInterface
{
    void setValueClearedForNonSelectedModalChoiceGroup(boolean cleared);
}
