/*
 * Stand-in for the platform's prompt library: the model of one prompt's editor, its definition
 * and the prompt values it edits.
 */
package com.ralnoro.prompts;

public interface PromptComponentModelInterface extends PromptViewInterface
{
    PromptValuesInterface getPromptValues();
}
