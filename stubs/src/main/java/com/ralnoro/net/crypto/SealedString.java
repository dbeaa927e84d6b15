/*
 * Stand-in for the platform's SealedString: a secret (a password) held apart from ordinary
 * strings; its characters are given out on request only.
 */
package com.ralnoro.net.crypto;

public final class SealedString
{
    private final char[] value;

    public SealedString(String value)
    {
        this.value = value.toCharArray();
    }

    public char[] toCharArray()
    {
        return value.clone();
    }

    @Override
    public String toString()
    {
        return "********";
    }
}
