/*
 * Stand-in for the platform stored process service's output parameter: a value a stored process
 * returns, by name.
 */
package com.ralnoro.services.storedprocess;

public interface OutputParameterInterface
{
    String getName();
}
