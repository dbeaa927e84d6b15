/*
 * Stand-in for the platform's failure to read a theme (unchecked).
 */
package com.ralnoro.framework.themes.client;

public class ThemeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ThemeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
