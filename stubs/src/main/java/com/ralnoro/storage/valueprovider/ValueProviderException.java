/*
 * Stand-in for the platform's value provider exception: values could not be provided.
 */
package com.ralnoro.storage.valueprovider;

public class ValueProviderException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ValueProviderException(String message)
    {
        super(message);
    }

    public ValueProviderException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
