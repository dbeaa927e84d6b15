/*
 * Builds a SealedString from a String or char array, and getString rebuilds a String from
 * getCharacters() on each call.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.net.crypto.SealedString;

public class DMSealedString extends SealedString
{
    public DMSealedString(String value)
    {
        super(value);
    }

    public DMSealedString(char[] chars)
    {
        super(chars);
    }

    public String getString()
    {
        return new String(getCharacters());
    }

}
