/*
 * Stand-in for the platform's prompt library: a prompt value that its definition does not accept.
 */
package com.ralnoro.prompts;

public class InvalidPromptValueException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidPromptValueException(String message)
    {
        super(message);
    }
}
