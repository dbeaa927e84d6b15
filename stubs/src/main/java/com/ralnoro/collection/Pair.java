/*
 * Stand-in for the platform's Pair: two values held together.
 */
package com.ralnoro.collection;

import java.io.Serializable;

public class Pair implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Object first;
    private final Object second;

    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    public Object getFirst()
    {
        return first;
    }

    public Object getSecond()
    {
        return second;
    }
}
