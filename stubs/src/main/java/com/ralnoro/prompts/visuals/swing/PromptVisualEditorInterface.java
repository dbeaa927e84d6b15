/*
 * Stand-in for the platform's prompt panels (used by 208's console plug-in): the editor widget of
 * one prompt.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.InvalidPromptValueException;

import javax.swing.JComponent;

public interface PromptVisualEditorInterface
{
    JComponent getEditorComponent();

    /** Moves the widget's value into the prompt values. */
    void commit() throws InvalidPromptValueException;

    /** Shows the prompt's value (or its default) in the widget. */
    void reset();
}
