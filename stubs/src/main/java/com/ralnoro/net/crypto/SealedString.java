/*
 * Stand-in for the platform's SealedString: a secret (a password) held as characters apart from
 * ordinary strings; its callers read it back as characters or as a string.
 */
package com.ralnoro.net.crypto;

public class SealedString
{
    private final char[] value;

    public SealedString(String value)
    {
        this.value = value.toCharArray();
    }

    public SealedString(char[] value)
    {
        this.value = value.clone();
    }

    public char[] toCharArray()
    {
        return value.clone();
    }

    /** A copy of the secret's characters, which the caller may clear. */
    public char[] getCharacters()
    {
        return value.clone();
    }

    /** The secret as a string. */
    @Override
    public String toString()
    {
        return new String(value);
    }
}
