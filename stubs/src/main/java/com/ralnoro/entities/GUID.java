/*
 * Stand-in for the platform's generator of globally unique identifiers.
 */
package com.ralnoro.entities;

import java.util.UUID;

public final class GUID
{
    private GUID()
    {
    }

    /**
     * @return a new globally unique identifier
     */
    public static String newGUID()
    {
        return UUID.randomUUID().toString();
    }
}
